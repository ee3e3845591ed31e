/*
 * Builds RealVerifyViewModel instances for Dagger from an account provider and an API provider.
 * get() pulls a value from each provider and passes them to newInstance. Callers that already hold
 * both data sources can call newInstance directly.
 */
package com.lanlalor.nft.realverify;

import com.melnorel.dxrepository.data.account.AccountDataSource;
import com.melnorel.dxrepository.data.network.ApiDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealVerifyViewModel_Factory implements Factory<RealVerifyViewModel> {
  private final Provider<AccountDataSource> accountRepositoryProvider;

  private final Provider<ApiDataSource> apiRepositoryProvider;

  public RealVerifyViewModel_Factory(Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public RealVerifyViewModel get() {
    // Providers are queried on every call, so reuse of the data sources follows their own scoping.
    return newInstance(accountRepositoryProvider.get(), apiRepositoryProvider.get());
  }

  public static RealVerifyViewModel_Factory create(
      Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider) {
    return new RealVerifyViewModel_Factory(accountRepositoryProvider, apiRepositoryProvider);
  }

  /**
   * The argument order matches the RealVerifyViewModel constructor: account source first, then API
   * source.
   */
  public static RealVerifyViewModel newInstance(AccountDataSource accountRepository,
      ApiDataSource apiRepository) {
    return new RealVerifyViewModel(accountRepository, apiRepository);
  }
}
