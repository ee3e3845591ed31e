/*
 * Builds AppDataManager objects for Dagger from providers of the account, API and prefs sources.
 * The three providers are kept from construction, and each get() resolves them and hands the
 * results to newInstance(), which calls the AppDataManager constructor. create() makes a new
 * factory on every call.
 */
package com.melnorel.dxrepository.data;

import com.melnorel.dxrepository.data.account.AccountDataSource;
import com.melnorel.dxrepository.data.network.ApiDataSource;
import com.melnorel.dxrepository.data.prefs.PrefsDadaSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<AccountDataSource> accountRepositoryProvider;

  private final Provider<ApiDataSource> apiRepositoryProvider;

  private final Provider<PrefsDadaSource> prefsRepositoryProvider;

  public AppDataManager_Factory(Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider,
      Provider<PrefsDadaSource> prefsRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public AppDataManager get() {
    // The dependencies are resolved on every get() in constructor-parameter order. Whether they
    // are shared across calls depends on how each one is bound.
    return newInstance(accountRepositoryProvider.get(), apiRepositoryProvider.get(), prefsRepositoryProvider.get());
  }

  public static AppDataManager_Factory create(
      Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider,
      Provider<PrefsDadaSource> prefsRepositoryProvider) {
    return new AppDataManager_Factory(accountRepositoryProvider, apiRepositoryProvider, prefsRepositoryProvider);
  }

  /**
   * Lets callers that already have the three sources build an AppDataManager directly, bypassing
   * the providers.
   */
  public static AppDataManager newInstance(AccountDataSource accountRepository,
      ApiDataSource apiRepository, PrefsDadaSource prefsRepository) {
    return new AppDataManager(accountRepository, apiRepository, prefsRepository);
  }
}
