/*
 * Builds WebViewModel objects for Dagger from four providers: the account, API and data sources
 * and a GlobalAction. The providers are stored at construction and read only when get() runs. Each
 * get() resolves all four and passes them to newInstance(), which calls the WebViewModel
 * constructor.
 */
package com.melnorel.dxcore.web;

import com.melnorel.dxcore.action.GlobalAction;
import com.melnorel.dxrepository.data.DataSource;
import com.melnorel.dxrepository.data.account.AccountDataSource;
import com.melnorel.dxrepository.data.network.ApiDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<AccountDataSource> accountRepositoryProvider;

  private final Provider<ApiDataSource> apiRepositoryProvider;

  private final Provider<DataSource> dataRepositoryProvider;

  private final Provider<GlobalAction> globalActionProvider;

  public WebViewModel_Factory(Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider,
      Provider<DataSource> dataRepositoryProvider, Provider<GlobalAction> globalActionProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.globalActionProvider = globalActionProvider;
  }

  @Override
  public WebViewModel get() {
    // The providers are read in constructor-parameter order. Whether each call yields a shared or
    // a new dependency depends on how that dependency is bound, not on this factory.
    return newInstance(accountRepositoryProvider.get(), apiRepositoryProvider.get(), dataRepositoryProvider.get(), globalActionProvider.get());
  }

  /**
   * Unlike the parameterless factories, this returns a new factory on each call because each
   * factory holds its own providers.
   */
  public static WebViewModel_Factory create(
      Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider, Provider<DataSource> dataRepositoryProvider,
      Provider<GlobalAction> globalActionProvider) {
    return new WebViewModel_Factory(accountRepositoryProvider, apiRepositoryProvider, dataRepositoryProvider,
        globalActionProvider);
  }

  /**
   * Lets code that already holds the four dependencies build a WebViewModel without going through
   * providers.
   */
  public static WebViewModel newInstance(AccountDataSource accountRepository,
      ApiDataSource apiRepository, DataSource dataRepository, GlobalAction globalAction) {
    return new WebViewModel(accountRepository, apiRepository, dataRepository, globalAction);
  }
}
