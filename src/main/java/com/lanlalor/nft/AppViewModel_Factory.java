/*
 * Builds AppViewModel from three data sources. create only wraps the providers. get pulls one
 * value from each provider in constructor order (account, API, prefs) and hands them to
 * newInstance, which calls the constructor. Every get returns a new AppViewModel, while whether
 * the sources themselves are shared depends on how their providers are scoped.
 */
package com.lanlalor.nft;

import com.melnorel.dxrepository.data.account.AccountDataSource;
import com.melnorel.dxrepository.data.network.ApiDataSource;
import com.melnorel.dxrepository.data.prefs.PrefsDadaSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppViewModel_Factory implements Factory<AppViewModel> {
  // Field names say repository while the types are data sources; the order of the three fields is
  // the order newInstance expects.
  private final Provider<AccountDataSource> accountRepositoryProvider;

  private final Provider<ApiDataSource> apiRepositoryProvider;

  private final Provider<PrefsDadaSource> prefsRepositoryProvider;

  public AppViewModel_Factory(Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider,
      Provider<PrefsDadaSource> prefsRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  // Each call resolves all three providers afresh, so dependencies are fetched when the ViewModel
  // is created, not when the factory is built.
  @Override
  public AppViewModel get() {
    return newInstance(accountRepositoryProvider.get(), apiRepositoryProvider.get(), prefsRepositoryProvider.get());
  }

  // Only stores the providers; nothing is resolved until get is called.
  public static AppViewModel_Factory create(
      Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider,
      Provider<PrefsDadaSource> prefsRepositoryProvider) {
    return new AppViewModel_Factory(accountRepositoryProvider, apiRepositoryProvider, prefsRepositoryProvider);
  }

  // Static so a caller already holding the three sources can build the ViewModel directly;
  // argument order must match AppViewModel's constructor or the wrong source lands in a parameter
  // of compatible type.
  public static AppViewModel newInstance(AccountDataSource accountRepository,
      ApiDataSource apiRepository, PrefsDadaSource prefsRepository) {
    return new AppViewModel(accountRepository, apiRepository, prefsRepository);
  }
}
