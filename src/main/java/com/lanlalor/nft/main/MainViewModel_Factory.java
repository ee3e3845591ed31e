/*
 * Builds MainViewModel instances for Dagger from four data-source providers. The factory stores
 * the providers. Each get call pulls a value from every provider in constructor order and hands
 * them to newInstance, which calls the MainViewModel constructor. The static create method and the
 * public constructor are interchangeable ways to build the factory.
 */
package com.lanlalor.nft.main;

import com.melnorel.dxrepository.data.DataSource;
import com.melnorel.dxrepository.data.account.AccountDataSource;
import com.melnorel.dxrepository.data.network.ApiDataSource;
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
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AccountDataSource> accountRepositoryProvider;

  private final Provider<DataSource> dataRepositoryProvider;

  private final Provider<ApiDataSource> apiRepositoryProvider;

  private final Provider<PrefsDadaSource> prefsRepositoryProvider;

  public MainViewModel_Factory(Provider<AccountDataSource> accountRepositoryProvider,
      Provider<DataSource> dataRepositoryProvider, Provider<ApiDataSource> apiRepositoryProvider,
      Provider<PrefsDadaSource> prefsRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are read on every call rather than cached here. Whether view models share data
    // sources or get new ones therefore depends on each provider's binding scope.
    return newInstance(accountRepositoryProvider.get(), dataRepositoryProvider.get(), apiRepositoryProvider.get(), prefsRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<AccountDataSource> accountRepositoryProvider,
      Provider<DataSource> dataRepositoryProvider, Provider<ApiDataSource> apiRepositoryProvider,
      Provider<PrefsDadaSource> prefsRepositoryProvider) {
    return new MainViewModel_Factory(accountRepositoryProvider, dataRepositoryProvider, apiRepositoryProvider, prefsRepositoryProvider);
  }

  // This method is static so a component that already holds the four dependencies can construct
  // the view model directly, without a factory instance.
  public static MainViewModel newInstance(AccountDataSource accountRepository,
      DataSource dataRepository, ApiDataSource apiRepository, PrefsDadaSource prefsRepository) {
    return new MainViewModel(accountRepository, dataRepository, apiRepository, prefsRepository);
  }
}
