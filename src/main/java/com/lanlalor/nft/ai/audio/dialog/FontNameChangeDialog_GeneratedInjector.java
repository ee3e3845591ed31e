/*
 * Declares the Hilt hook that injects dependencies into a FontNameChangeDialog.
 */
package com.lanlalor.nft.ai.audio.dialog;

@SuppressWarnings("deprecation")
public interface FontNameChangeDialog_GeneratedInjector {
  void injectFontNameChangeDialog(FontNameChangeDialog fontNameChangeDialog);
}
