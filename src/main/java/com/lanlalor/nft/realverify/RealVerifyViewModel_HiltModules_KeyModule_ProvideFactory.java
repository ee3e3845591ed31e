/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean and shares one instance of the
 * factory among all callers.
 */
package com.lanlalor.nft.realverify;

import dagger.internal.Factory;

public final class RealVerifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RealVerifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized lazily on the first call, so the JVM creates the shared
    // instance only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RealVerifyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RealVerifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RealVerifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
