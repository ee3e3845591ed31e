/*
 * Injects a GlobalAction into UserFragment's globalAction field through Dagger's MembersInjector
 * contract. The provider is held from construction and queried once per injectMembers call, so
 * each injection receives whatever the provider returns at that moment.
 */
package com.lanlalor.nft.main.user;

import com.melnorel.dxcore.action.GlobalAction;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<GlobalAction> globalActionProvider;

  public UserFragment_MembersInjector(Provider<GlobalAction> globalActionProvider) {
    this.globalActionProvider = globalActionProvider;
  }

  public static MembersInjector<UserFragment> create(Provider<GlobalAction> globalActionProvider) {
    return new UserFragment_MembersInjector(globalActionProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    injectGlobalAction(instance, globalActionProvider.get());
  }

  public static void injectGlobalAction(UserFragment instance, GlobalAction globalAction) {
    // This is a direct field write, so the field must be non-private and reachable from this
    // package.
    instance.globalAction = globalAction;
  }
}
