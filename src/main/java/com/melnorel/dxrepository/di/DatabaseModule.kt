/*
 * Supplies the Room-backed AppDatabase and its AccountDao as singletons. The database comes from
 * AppDatabase.getInstance with the application context, and the DAO is taken from that same
 * instance, so every AccountDao injection shares one database.
 */
package com.melnorel.dxrepository.di

import android.content.Context

import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.db.dao.AccountDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Singleton
    @Provides
    fun provideAppDatabase(
        @ApplicationContext context: Context,
    ): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    @Singleton
    @Provides
    fun provideAccountDao(database: AppDatabase): AccountDao {
        return database.accountDao()
    }

}
