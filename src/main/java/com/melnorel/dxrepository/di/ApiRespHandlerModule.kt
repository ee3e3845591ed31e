/*
 * Hilt module that makes ApiRespHandlerImp the single app-wide instance injected wherever
 * ApiRespHandler is requested.
 */
package com.melnorel.dxrepository.di

import com.melnorel.dxrepository.data.network.call.ApiRespHandler
import com.melnorel.dxrepository.data.network.call.ApiRespHandlerImp

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ApiRespHandlerModule {
    /**
     * Binds the interface to the implementation without a factory method.
     */
    @Singleton
    @Binds
    abstract fun bindApiRespHandler(apiRespHandlerImp: ApiRespHandlerImp): ApiRespHandler
}
