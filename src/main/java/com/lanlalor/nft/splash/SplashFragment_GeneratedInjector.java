/*
 * Declares the one method a Hilt component uses to inject a SplashFragment.
 */
package com.lanlalor.nft.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
