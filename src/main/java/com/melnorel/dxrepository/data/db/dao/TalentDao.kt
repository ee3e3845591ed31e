/*
 * Room DAO that bulk-inserts Talent rows, replacing any with the same primary key.
 */
package com.melnorel.dxrepository.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.melnorel.dxrepository.data.db.entity.Talent

@Dao
interface TalentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun installAll(talents: List<Talent>)
}
