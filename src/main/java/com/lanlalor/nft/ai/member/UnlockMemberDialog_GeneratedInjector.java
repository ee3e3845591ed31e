/*
 * Declares the Hilt hook that injects dependencies into an UnlockMemberDialog.
 */
package com.lanlalor.nft.ai.member;

@SuppressWarnings("deprecation")
public interface UnlockMemberDialog_GeneratedInjector {
  void injectUnlockMemberDialog(UnlockMemberDialog unlockMemberDialog);
}
