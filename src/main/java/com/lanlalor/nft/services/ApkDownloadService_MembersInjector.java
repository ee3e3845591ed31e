/*
 * Fills the apiRepository field of an ApkDownloadService after the service already exists, using a
 * provider held by this injector. injectMembers gets one ApiDataSource from the provider and
 * passes it to the static injectApiRepository, which performs the field write.
 */
package com.lanlalor.nft.services;

import com.melnorel.dxrepository.data.network.ApiDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApkDownloadService_MembersInjector implements MembersInjector<ApkDownloadService> {
  private final Provider<ApiDataSource> apiRepositoryProvider;

  public ApkDownloadService_MembersInjector(Provider<ApiDataSource> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<ApkDownloadService> create(
      Provider<ApiDataSource> apiRepositoryProvider) {
    return new ApkDownloadService_MembersInjector(apiRepositoryProvider);
  }

  @Override
  public void injectMembers(ApkDownloadService instance) {
    // The provider is asked again on every injection, so whether services share a data source
    // depends on its scope.
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectApiRepository(ApkDownloadService instance,
      ApiDataSource apiRepository) {
    // This is a direct field write, so apiRepository must stay non-private and visible within this
    // package.
    instance.apiRepository = apiRepository;
  }
}
