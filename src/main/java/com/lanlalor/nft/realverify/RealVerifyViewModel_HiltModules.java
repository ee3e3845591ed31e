/*
 * Registers RealVerifyViewModel with Hilt through two modules keyed by the same LazyClassKey. The
 * activity-retained KeyModule marks the class as a known Hilt view model. The view-model-scoped
 * BindsModule maps that key to the RealVerifyViewModel binding, typed as ViewModel.
 */
package com.lanlalor.nft.realverify;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RealVerifyViewModel_HiltModules {
  private RealVerifyViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RealVerifyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a fixed marker, because only the key's presence in the map is used.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RealVerifyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RealVerifyViewModel vm);
  }
}
