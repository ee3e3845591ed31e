/*
 * Provides one app-wide CoroutineScope for data-layer work, created once when the module object
 * loads and shared by every injection point.
 */
package com.melnorel.dxrepository.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object DataScopeModule {

    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling the scope or its
     * siblings, and nothing here ever cancels this scope.
     */
    private val dataScope =
        CoroutineScope(SupervisorJob() + CoroutineName("data_scope"))

    @Provides
    @Singleton
    fun provideDataScope(): CoroutineScope {
        return dataScope
    }
}
