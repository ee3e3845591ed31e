/*
 * Contract through which the root singleton component fills the injectable fields of the
 * AppApplication instance.
 */
package com.lanlalor.nft;

public interface AppApplication_GeneratedInjector {
  void injectAppApplication(AppApplication appApplication);
}
