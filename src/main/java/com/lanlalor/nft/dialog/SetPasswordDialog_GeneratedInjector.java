package com.lanlalor.nft.dialog;

/**
 * Dagger entry point that fills in a SetPasswordDialog's injected fields.
 */
public interface SetPasswordDialog_GeneratedInjector {
  /**
   * Injects the dependencies into the given {@link SetPasswordDialog} object.
   */
  void injectSetPasswordDialog(SetPasswordDialog setPasswordDialog);
}
