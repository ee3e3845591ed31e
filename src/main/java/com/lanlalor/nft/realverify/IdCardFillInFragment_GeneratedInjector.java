/*
 * Declares the one method a Hilt component uses to inject an IdCardFillInFragment.
 */
package com.lanlalor.nft.realverify;

public interface IdCardFillInFragment_GeneratedInjector {
  void injectIdCardFillInFragment(IdCardFillInFragment idCardFillInFragment);
}
