/*
 * Declares the one method a Hilt component uses to inject a VideoFragment.
 */
package com.lanlalor.nft.main.video;

public interface VideoFragment_GeneratedInjector {
  void injectVideoFragment(VideoFragment videoFragment);
}
