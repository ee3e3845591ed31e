/*
 * Room DAO that caches hot services for paging. New lists are saved with REPLACE, the whole table
 * is paged through a Room PagingSource, and clearAll empties it.
 */
package com.melnorel.dxrepository.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melnorel.dxrepository.data.db.entity.talent.HotService

@Dao
interface HotServiceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveServices(services: List<HotService>)

    /**
     * Room invalidates this source whenever the table changes, so the pager reloads after a save
     * or clear.
     */
    @Query(value = "SELECT * FROM hot_service")
    fun pagingSource(): PagingSource<Int, HotService>

    @Query(value = "DELETE FROM hot_service")
    fun clearAll()
}
