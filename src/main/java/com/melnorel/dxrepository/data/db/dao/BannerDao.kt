/*
 * Room DAO for banner rows grouped by their type column, one of the Banner type constants. Callers
 * delete one type's rows and then save the fresh list.
 */
package com.melnorel.dxrepository.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melnorel.dxrepository.data.db.entity.Banner
import kotlinx.coroutines.flow.Flow

@Dao
interface BannerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveOperationsList(data: List<Banner>)

    @Query(value = "DELETE FROM banner WHERE type = :type")
    suspend fun clearAll(type: Int)

    /**
     * Emits again whenever the banner table changes, with rows in ascending position order.
     */
    @Query(value = "SELECT * FROM banner WHERE type = :type ORDER BY position ASC")
    fun getOperationsList(type: Int): Flow<List<Banner>>
}
