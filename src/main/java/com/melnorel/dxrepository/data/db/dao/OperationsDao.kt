/*
 * Room DAO for operations entries keyed by a position value. Callers delete the entries for one
 * position with clearAll(position), save new ones with REPLACE, and observe that position's list
 * as a Flow that re-emits on every table change.
 */
package com.melnorel.dxrepository.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melnorel.dxrepository.data.db.entity.Operations
import kotlinx.coroutines.flow.Flow

@Dao
interface OperationsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveOperationsList(data: List<Operations>)

    @Query(value = "DELETE FROM operations WHERE position = :position")
    suspend fun clearAll(position: Int)

    @Query(value = "SELECT * FROM operations WHERE position = :position ORDER BY position ASC")
    fun getOperationsList(position: Int): Flow<List<Operations>>
}
