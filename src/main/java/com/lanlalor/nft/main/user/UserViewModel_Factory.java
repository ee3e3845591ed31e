/*
 * Builds UserViewModel instances for Dagger from five data-source providers: account, cache,
 * generic data, API and paging. Each get call pulls one value from every provider in constructor
 * order and passes them to newInstance, which calls the UserViewModel constructor. Unlike the home
 * factory, it takes no preferences source and no GlobalAction.
 */
package com.lanlalor.nft.main.user;

import com.melnorel.dxrepository.data.DataSource;
import com.melnorel.dxrepository.data.account.AccountDataSource;
import com.melnorel.dxrepository.data.cache.ApiCacheDataSource;
import com.melnorel.dxrepository.data.network.ApiDataSource;
import com.melnorel.dxrepository.data.network.paging.ApiPagingDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<AccountDataSource> accountRepositoryProvider;

  private final Provider<ApiCacheDataSource> cacheRepositoryProvider;

  private final Provider<DataSource> dataRepositoryProvider;

  private final Provider<ApiDataSource> apiRepositoryProvider;

  private final Provider<ApiPagingDataSource> apiPagingRepositoryProvider;

  public UserViewModel_Factory(Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiCacheDataSource> cacheRepositoryProvider,
      Provider<DataSource> dataRepositoryProvider, Provider<ApiDataSource> apiRepositoryProvider,
      Provider<ApiPagingDataSource> apiPagingRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.apiPagingRepositoryProvider = apiPagingRepositoryProvider;
  }

  @Override
  public UserViewModel get() {
    // Providers are queried on every call rather than cached, so sharing between view models
    // depends on how each dependency is scoped in the component.
    return newInstance(accountRepositoryProvider.get(), cacheRepositoryProvider.get(), dataRepositoryProvider.get(), apiRepositoryProvider.get(), apiPagingRepositoryProvider.get());
  }

  // This static entry point for a component does the same work as the public constructor.
  public static UserViewModel_Factory create(
      Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiCacheDataSource> cacheRepositoryProvider,
      Provider<DataSource> dataRepositoryProvider, Provider<ApiDataSource> apiRepositoryProvider,
      Provider<ApiPagingDataSource> apiPagingRepositoryProvider) {
    return new UserViewModel_Factory(accountRepositoryProvider, cacheRepositoryProvider, dataRepositoryProvider, apiRepositoryProvider, apiPagingRepositoryProvider);
  }

  // This method is static so a component that already holds the five dependencies can build the
  // view model without a factory. The parameter order must match UserViewModel's constructor,
  // because a reorder would break the call.
  public static UserViewModel newInstance(AccountDataSource accountRepository,
      ApiCacheDataSource cacheRepository, DataSource dataRepository, ApiDataSource apiRepository,
      ApiPagingDataSource apiPagingRepository) {
    return new UserViewModel(accountRepository, cacheRepository, dataRepository, apiRepository, apiPagingRepository);
  }
}
