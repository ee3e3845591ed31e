/*
 * Injects a GlobalAction into MainFragment's globalAction field through Dagger's MembersInjector
 * contract. The provider is held from construction and queried once per injectMembers call, so
 * each injection receives whatever the provider returns at that moment.
 */
package com.lanlalor.nft.main;

import com.melnorel.dxcore.action.GlobalAction;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<GlobalAction> globalActionProvider;

  public MainFragment_MembersInjector(Provider<GlobalAction> globalActionProvider) {
    this.globalActionProvider = globalActionProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<GlobalAction> globalActionProvider) {
    return new MainFragment_MembersInjector(globalActionProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectGlobalAction(instance, globalActionProvider.get());
  }

  public static void injectGlobalAction(MainFragment instance, GlobalAction globalAction) {
    // This is a direct field write, so the field must be non-private and visible from this
    // package.
    instance.globalAction = globalAction;
  }
}
