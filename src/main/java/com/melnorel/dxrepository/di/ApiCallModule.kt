/*
 * Hilt singleton module that supplies the network layer. It hands out the single
 * ApiRequestInterceptor referenced by name and builds one ApiCall from the application context,
 * the bound ApiRespHandler and that interceptor.
 */
package com.melnorel.dxrepository.di

import android.content.Context

import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.call.ApiRespHandler
import com.melnorel.dxrepository.data.network.okhttp.ApiRequestInterceptor

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ApiCallModule {

    @Provides
    @Singleton
    fun provideApiInterceptor(): ApiRequestInterceptor {
        // Returns the ApiRequestInterceptor referenced by name rather than constructing a new one.
        return ApiRequestInterceptor
    }

    @Provides
    @Singleton
    fun provideApiCall(
        @ApplicationContext context: Context,
        apiRespHandler: ApiRespHandler,
        apiRequestInterceptor: ApiRequestInterceptor,
    ): ApiCall {
        return ApiCall(context, apiRespHandler, apiRequestInterceptor)
    }

}
