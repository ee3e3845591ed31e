/*
 * Declares the hook a Hilt component calls to inject UserFragment's members.
 */
package com.lanlalor.nft.main.user;

public interface UserFragment_GeneratedInjector {
  void injectUserFragment(UserFragment userFragment);
}
