package com.lanlalor.nft.ai;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConversationViewModel_HiltModules {
  private ConversationViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Puts ConversationViewModel into the ViewModel map under its class key, so a lookup by that
    // key builds it on demand.
    @Binds
    @IntoMap
    @LazyClassKey(ConversationViewModel.class)
    public abstract ViewModel binds(ConversationViewModel vm);
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    // Registers the class key with the value true, the only value ever provided for it.
    @Provides
    @IntoMap
    @LazyClassKey(ConversationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
