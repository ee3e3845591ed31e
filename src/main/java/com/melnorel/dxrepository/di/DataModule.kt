/*
 * Hilt module that maps each data-layer interface to its repository implementation, scoped to the
 * singleton component. Consumers ask for the DataSource-style interface and get the shared
 * repository, so the concrete classes can change without touching callers. Each repository must
 * itself be constructible by Hilt, through an injectable constructor or another binding.
 */
package com.melnorel.dxrepository.di

import com.melnorel.dxrepository.data.DataRepository
import com.melnorel.dxrepository.data.DataSource
import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.account.AccountRepository
import com.melnorel.dxrepository.data.cache.ApiCacheDataSource
import com.melnorel.dxrepository.data.cache.ApiCacheRepository
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.data.network.ApiRepository
import com.melnorel.dxrepository.data.network.paging.ApiPagingDataSource
import com.melnorel.dxrepository.data.network.paging.ApiPagingRepository
import com.melnorel.dxrepository.data.prefs.PrefsDadaSource
import com.melnorel.dxrepository.data.prefs.PrefsRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DataModule {

    @Singleton
    @Binds
    abstract fun bindDataSource(dataRepository: DataRepository): DataSource

    @Singleton
    @Binds
    abstract fun bindApiDataSource(apiRepository: ApiRepository): ApiDataSource

    @Singleton
    @Binds
    abstract fun bindApiPagingDataSource(apiPagingRepository: ApiPagingRepository): ApiPagingDataSource

    /**
     * PrefsDadaSource is bound to PrefsRepository under that exact spelling, which callers must
     * use when injecting it.
     */
    @Singleton
    @Binds
    abstract fun bindPrefsDadaSource(prefsRepository: PrefsRepository): PrefsDadaSource

    @Singleton
    @Binds
    abstract fun bindAccountDataSource(accountRepository: AccountRepository): AccountDataSource

    @Singleton
    @Binds
    abstract fun bindApiCacheDataSource(apiCacheRepository: ApiCacheRepository): ApiCacheDataSource

}
