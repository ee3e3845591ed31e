/*
 * Sets the GlobalAction field of a BottomWebDialog from a Provider. injectMembers asks the
 * provider for a value on each call and passes it to the static setter.
 */
package com.lanlalor.nft.dialog;

import com.melnorel.dxcore.action.GlobalAction;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BottomWebDialog_MembersInjector implements MembersInjector<BottomWebDialog> {
  private final Provider<GlobalAction> globalActionProvider;

  public BottomWebDialog_MembersInjector(Provider<GlobalAction> globalActionProvider) {
    this.globalActionProvider = globalActionProvider;
  }

  public static MembersInjector<BottomWebDialog> create(
      Provider<GlobalAction> globalActionProvider) {
    return new BottomWebDialog_MembersInjector(globalActionProvider);
  }

  @Override
  public void injectMembers(BottomWebDialog instance) {
    injectGlobalAction(instance, globalActionProvider.get());
  }

  // Writes the field directly, so it can be called with any GlobalAction without going through a
  // provider.
  public static void injectGlobalAction(BottomWebDialog instance, GlobalAction globalAction) {
    instance.globalAction = globalAction;
  }
}
