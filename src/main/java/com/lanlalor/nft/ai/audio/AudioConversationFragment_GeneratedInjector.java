/*
 * Declares the Hilt hook that injects dependencies into an AudioConversationFragment.
 */
package com.lanlalor.nft.ai.audio;

@SuppressWarnings("deprecation")
public interface AudioConversationFragment_GeneratedInjector {
  void injectAudioConversationFragment(AudioConversationFragment audioConversationFragment);
}
