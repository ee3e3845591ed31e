package com.lanlalor.nft.dialog;

/**
 * Dagger entry point that fills in a BottomWebDialog's injected fields.
 */
public interface BottomWebDialog_GeneratedInjector {
  /**
   * Injects the dependencies into the given {@link BottomWebDialog} object.
   */
  void injectBottomWebDialog(BottomWebDialog bottomWebDialog);
}
