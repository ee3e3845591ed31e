/*
 * Registers AppViewModel with Hilt's ViewModel factory in two halves. KeyModule, in the
 * activity-retained component, adds the class to the key set that marks it as Hilt-built.
 * BindsModule, in the ViewModel component, maps the same class key to an AppViewModel instance.
 * Both halves must be present for the factory to find and construct it.
 */
package com.lanlalor.nft;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A class containing {@link Module}s for {@link AppViewModel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppViewModel_HiltModules {
  private AppViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts AppViewModel into the ViewModel map under its class key, so the factory can return it
     * for a request for AppViewModel.class; LazyClassKey defers loading the class until the key is
     * looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AppViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AppViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no data; only the presence of the AppViewModel key in this set
     * matters to the factory.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AppViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
