/*
 * Room DAO for a cached location row, offered both as a Flow and as a one-shot read. Both return
 * only one Location, so saveLocation and clearLocation keep the table to a single useful row.
 */
package com.melnorel.dxrepository.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melnorel.dxrepository.data.db.entity.Location
import kotlinx.coroutines.flow.Flow

@Dao
interface LocationDao {

    @Query(value = "SELECT * FROM location")
    fun getLocationFlow(): Flow<Location?>

    @Query(value = "SELECT * FROM location")
    suspend fun getLocation(): Location?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLocation(location: Location)

    @Query(value = "DELETE FROM location")
    suspend fun clearLocation()
}
