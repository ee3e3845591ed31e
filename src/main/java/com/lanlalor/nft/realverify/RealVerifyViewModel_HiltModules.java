package com.lanlalor.nft.realverify;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RealVerifyViewModel_HiltModules {
  private RealVerifyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker registering RealVerifyViewModel's class key with Hilt's
     * ViewModel map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RealVerifyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The class key must match the KeyModule entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RealVerifyViewModel.class)
    public abstract ViewModel binds(RealVerifyViewModel vm);
  }
}
