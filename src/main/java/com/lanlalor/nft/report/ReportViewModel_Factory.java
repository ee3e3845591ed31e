/*
 * Builds ReportViewModel instances for Dagger from an account provider and an API provider. get()
 * takes one value from each provider and forwards them to newInstance, which callers can also use
 * directly with data sources they already hold.
 */
package com.lanlalor.nft.report;

import com.melnorel.dxrepository.data.account.AccountDataSource;
import com.melnorel.dxrepository.data.network.ApiDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<AccountDataSource> accountRepositoryProvider;

  private final Provider<ApiDataSource> apiRepositoryProvider;

  public ReportViewModel_Factory(Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ReportViewModel get() {
    // Each call queries both providers again, so instance reuse depends on the providers' scoping.
    return newInstance(accountRepositoryProvider.get(), apiRepositoryProvider.get());
  }

  public static ReportViewModel_Factory create(
      Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider) {
    return new ReportViewModel_Factory(accountRepositoryProvider, apiRepositoryProvider);
  }

  /**
   * The argument order must match the ReportViewModel constructor: account source, then API
   * source.
   */
  public static ReportViewModel newInstance(AccountDataSource accountRepository,
      ApiDataSource apiRepository) {
    return new ReportViewModel(accountRepository, apiRepository);
  }
}
