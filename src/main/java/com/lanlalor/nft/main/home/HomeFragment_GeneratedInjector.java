/*
 * Declares the hook a Hilt component calls to inject HomeFragment's members.
 */
package com.lanlalor.nft.main.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
