/*
 * Builds SplashViewModel instances for Dagger from an account provider and a PrefsDadaSource
 * provider. get() pulls a value from each provider and passes them to newInstance. Callers that
 * already hold both sources can call newInstance directly.
 */
package com.lanlalor.nft.splash;

import com.melnorel.dxrepository.data.account.AccountDataSource;
import com.melnorel.dxrepository.data.prefs.PrefsDadaSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AccountDataSource> accountRepositoryProvider;

  private final Provider<PrefsDadaSource> prefsRepositoryProvider;

  public SplashViewModel_Factory(Provider<AccountDataSource> accountRepositoryProvider,
      Provider<PrefsDadaSource> prefsRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Both providers are queried on every call, so reuse of the sources follows their own scoping.
    return newInstance(accountRepositoryProvider.get(), prefsRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<AccountDataSource> accountRepositoryProvider,
      Provider<PrefsDadaSource> prefsRepositoryProvider) {
    return new SplashViewModel_Factory(accountRepositoryProvider, prefsRepositoryProvider);
  }

  public static SplashViewModel newInstance(AccountDataSource accountRepository,
      PrefsDadaSource prefsRepository) {
    // The argument order matches the SplashViewModel constructor: account source, then prefs
    // source.
    return new SplashViewModel(accountRepository, prefsRepository);
  }
}
