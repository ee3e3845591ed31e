/*
 * Builds HomeViewModel instances for Dagger from eight providers: account, paging, cache, API,
 * generic data and preferences sources, plus a GlobalAction. Each get call asks every provider for
 * a value in constructor order and forwards the values to newInstance, which calls the
 * HomeViewModel constructor. Two of the providers share the ApiPagingDataSource type, so only
 * argument position tells them apart.
 */
package com.lanlalor.nft.main.home;

import com.melnorel.dxcore.action.GlobalAction;
import com.melnorel.dxrepository.data.DataSource;
import com.melnorel.dxrepository.data.account.AccountDataSource;
import com.melnorel.dxrepository.data.cache.ApiCacheDataSource;
import com.melnorel.dxrepository.data.network.ApiDataSource;
import com.melnorel.dxrepository.data.network.paging.ApiPagingDataSource;
import com.melnorel.dxrepository.data.prefs.PrefsDadaSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<AccountDataSource> accountRepositoryProvider;

  // This is the first of two ApiPagingDataSource providers; it feeds the second constructor
  // argument, pagingRepository.
  private final Provider<ApiPagingDataSource> pagingRepositoryProvider;

  private final Provider<ApiCacheDataSource> cacheRepositoryProvider;

  private final Provider<ApiDataSource> apiRepositoryProvider;

  private final Provider<DataSource> dataRepositoryProvider;

  // This is the second ApiPagingDataSource provider, and it feeds the sixth argument. Swapping it
  // with pagingRepositoryProvider would still compile, so keep the order aligned with the
  // HomeViewModel constructor.
  private final Provider<ApiPagingDataSource> apiPagingRepositoryProvider;

  private final Provider<PrefsDadaSource> prefsRepositoryProvider;

  // GlobalAction reaches this view model as a constructor argument, whereas MainFragment and
  // UserFragment receive it through field injection.
  private final Provider<GlobalAction> globalActionProvider;

  public HomeViewModel_Factory(Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiPagingDataSource> pagingRepositoryProvider,
      Provider<ApiCacheDataSource> cacheRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider, Provider<DataSource> dataRepositoryProvider,
      Provider<ApiPagingDataSource> apiPagingRepositoryProvider,
      Provider<PrefsDadaSource> prefsRepositoryProvider,
      Provider<GlobalAction> globalActionProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.pagingRepositoryProvider = pagingRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.apiPagingRepositoryProvider = apiPagingRepositoryProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.globalActionProvider = globalActionProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are resolved left to right on each call. With unscoped bindings the two paging
    // arguments may be distinct objects; with a scoped binding they may be the same one.
    return newInstance(accountRepositoryProvider.get(), pagingRepositoryProvider.get(), cacheRepositoryProvider.get(), apiRepositoryProvider.get(), dataRepositoryProvider.get(), apiPagingRepositoryProvider.get(), prefsRepositoryProvider.get(), globalActionProvider.get());
  }

  // A component uses this static entry point; it is equivalent to calling the constructor.
  public static HomeViewModel_Factory create(
      Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiPagingDataSource> pagingRepositoryProvider,
      Provider<ApiCacheDataSource> cacheRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider, Provider<DataSource> dataRepositoryProvider,
      Provider<ApiPagingDataSource> apiPagingRepositoryProvider,
      Provider<PrefsDadaSource> prefsRepositoryProvider,
      Provider<GlobalAction> globalActionProvider) {
    return new HomeViewModel_Factory(accountRepositoryProvider, pagingRepositoryProvider, cacheRepositoryProvider, apiRepositoryProvider, dataRepositoryProvider, apiPagingRepositoryProvider, prefsRepositoryProvider, globalActionProvider);
  }

  // The argument order must match HomeViewModel's constructor exactly, because the compiler cannot
  // catch a swap between the two ApiPagingDataSource parameters.
  public static HomeViewModel newInstance(AccountDataSource accountRepository,
      ApiPagingDataSource pagingRepository, ApiCacheDataSource cacheRepository,
      ApiDataSource apiRepository, DataSource dataRepository,
      ApiPagingDataSource apiPagingRepository, PrefsDadaSource prefsRepository,
      GlobalAction globalAction) {
    return new HomeViewModel(accountRepository, pagingRepository, cacheRepository, apiRepository, dataRepository, apiPagingRepository, prefsRepository, globalAction);
  }
}
