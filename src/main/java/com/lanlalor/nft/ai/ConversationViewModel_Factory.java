/*
 * Builds ConversationViewModel instances for Dagger from four providers: account, paging, network
 * API and preferences data sources. create wraps the providers in a factory. Each get call pulls a
 * value from every provider in constructor order and hands them to newInstance, which calls the
 * constructor directly. Callers that already hold the four objects can use newInstance without any
 * providers.
 */
package com.lanlalor.nft.ai;

import com.melnorel.dxrepository.data.account.AccountDataSource;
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
public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  // The fields hold providers rather than resolved values, so the dependencies are fetched on each
  // get call instead of once when the factory is built.
  private final Provider<AccountDataSource> accountRepositoryProvider;

  private final Provider<ApiPagingDataSource> pagingRepositoryProvider;

  private final Provider<ApiDataSource> apiRepositoryProvider;

  private final Provider<PrefsDadaSource> prefsRepositoryProvider;

  public ConversationViewModel_Factory(
      Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiPagingDataSource> pagingRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider,
      Provider<PrefsDadaSource> prefsRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.pagingRepositoryProvider = pagingRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public ConversationViewModel get() {
    // Argument order must match the ConversationViewModel constructor: account, paging, API,
    // preferences. The factory does no caching, so whether two get calls share dependencies
    // depends on how the providers are scoped.
    return newInstance(accountRepositoryProvider.get(), pagingRepositoryProvider.get(), apiRepositoryProvider.get(), prefsRepositoryProvider.get());
  }

  public static ConversationViewModel_Factory create(
      Provider<AccountDataSource> accountRepositoryProvider,
      Provider<ApiPagingDataSource> pagingRepositoryProvider,
      Provider<ApiDataSource> apiRepositoryProvider,
      Provider<PrefsDadaSource> prefsRepositoryProvider) {
    return new ConversationViewModel_Factory(accountRepositoryProvider, pagingRepositoryProvider, apiRepositoryProvider, prefsRepositoryProvider);
  }

  public static ConversationViewModel newInstance(AccountDataSource accountRepository,
      ApiPagingDataSource pagingRepository, ApiDataSource apiRepository,
      PrefsDadaSource prefsRepository) {
    return new ConversationViewModel(accountRepository, pagingRepository, apiRepository, prefsRepository);
  }
}
