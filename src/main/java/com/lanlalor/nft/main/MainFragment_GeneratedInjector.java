/*
 * Declares the hook a Hilt component calls to inject MainFragment's members.
 */
package com.lanlalor.nft.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
