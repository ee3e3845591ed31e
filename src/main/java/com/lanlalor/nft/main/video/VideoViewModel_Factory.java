/*
 * Builds VideoViewModel instances for Dagger from three providers kept in final fields. Each call
 * to get() pulls one value from every provider and hands them to newInstance, which can also be
 * called directly when the data sources are already at hand. create() only wraps the given
 * providers in a new factory and does no other work.
 */
package com.lanlalor.nft.main.video;

import com.melnorel.dxrepository.data.account.AccountDataSource;
import com.melnorel.dxrepository.data.network.ApiDataSource;
import com.melnorel.dxrepository.data.network.paging.ApiPagingDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<AccountDataSource> accountRepositoryProvider;

  private final Provider<ApiDataSource> apiRepositoryProvider;

  private final Provider<ApiPagingDataSource> apiPagingRepositoryProvider;

  public VideoViewModel_Factory(Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider,
      Provider<ApiPagingDataSource> apiPagingRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.apiPagingRepositoryProvider = apiPagingRepositoryProvider;
  }

  @Override
  public VideoViewModel get() {
    // Every call asks each provider again. Whether the view model gets shared or fresh data
    // sources therefore depends on how those providers are scoped, not on this factory.
    return newInstance(accountRepositoryProvider.get(), apiRepositoryProvider.get(), apiPagingRepositoryProvider.get());
  }

  public static VideoViewModel_Factory create(
      Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider,
      Provider<ApiPagingDataSource> apiPagingRepositoryProvider) {
    return new VideoViewModel_Factory(accountRepositoryProvider, apiRepositoryProvider, apiPagingRepositoryProvider);
  }

  /**
   * The argument order must match the VideoViewModel constructor: account source, then API source,
   * then paging source.
   */
  public static VideoViewModel newInstance(AccountDataSource accountRepository,
      ApiDataSource apiRepository, ApiPagingDataSource apiPagingRepository) {
    return new VideoViewModel(accountRepository, apiRepository, apiPagingRepository);
  }
}
