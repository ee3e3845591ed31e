/*
 * Fills AppApplication's GlobalAction field. The injector is built with a provider, and each
 * injectMembers call pulls one value from that provider and writes it straight into the field, so
 * the field is set only after injection runs.
 */
package com.lanlalor.nft;

import com.melnorel.dxcore.action.GlobalAction;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppApplication_MembersInjector implements MembersInjector<AppApplication> {
  // Resolved lazily on each injectMembers call rather than at construction, so the GlobalAction
  // instance follows the provider's scope.
  private final Provider<GlobalAction> globalActionProvider;

  public AppApplication_MembersInjector(Provider<GlobalAction> globalActionProvider) {
    this.globalActionProvider = globalActionProvider;
  }

  public static MembersInjector<AppApplication> create(
      Provider<GlobalAction> globalActionProvider) {
    return new AppApplication_MembersInjector(globalActionProvider);
  }

  @Override
  public void injectMembers(AppApplication instance) {
    injectGlobalAction(instance, globalActionProvider.get());
  }

  // Static so a component can assign the field without creating this injector; writing the field
  // directly requires globalAction to be non-private and visible from this package.
  public static void injectGlobalAction(AppApplication instance, GlobalAction globalAction) {
    instance.globalAction = globalAction;
  }
}
