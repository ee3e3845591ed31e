/*
 * Implements DataSource on top of the location DAO from AppDatabase. Whenever no location is
 * stored, reads return Location.zero instead of null.
 */
package com.melnorel.dxrepository.data

import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.db.entity.Location

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataRepository @Inject constructor(
    private val db: AppDatabase,
) : DataSource {

    override fun getLocationFlow(): Flow<Location?> {
        // Each null the DAO emits is mapped to Location.zero, so collectors receive a fallback
        // value rather than null.
        return db.locationDao().getLocationFlow().map { it ?: Location.zero }
    }

    override suspend fun getLocation(): Location? {
        // Applies the same Location.zero fallback to the one-shot read.
        return db.locationDao().getLocation() ?: Location.zero
    }

    override suspend fun saveLocation(location: Location) {
        db.locationDao().saveLocation(location)
    }

    override suspend fun clearLocation() {
        db.locationDao().clearLocation()
    }
}
