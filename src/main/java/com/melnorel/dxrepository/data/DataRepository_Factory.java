/*
 * Builds DataRepository objects for Dagger from an AppDatabase provider. Each get() asks the
 * provider for the database and passes it to the DataRepository constructor through newInstance().
 */
package com.melnorel.dxrepository.data;

import com.melnorel.dxrepository.data.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<AppDatabase> dbProvider;

  public DataRepository_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DataRepository get() {
    // The database is fetched from the provider on each call, not cached in this factory.
    return newInstance(dbProvider.get());
  }

  public static DataRepository_Factory create(Provider<AppDatabase> dbProvider) {
    return new DataRepository_Factory(dbProvider);
  }

  public static DataRepository newInstance(AppDatabase db) {
    return new DataRepository(db);
  }
}
