package com.melnorel.dxrepository.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord

@Dao
interface AiConversationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveConversationRecord(records: List<ConversationRecord>)

    @Query("DELETE FROM conversation_record WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * The type is matched as a substring, so an empty type matches every row with a non-null type.
     * The lowest id comes first, so the newest record is at the bottom of the screens' lists.
     */
    @Query("SELECT * FROM conversation_record WHERE type LIKE '%' || :type || '%' AND isPainting = :isPainting ORDER BY id ASC")
    fun getConversationRecord(type: String = "", isPainting: Boolean = false): PagingSource<Int, ConversationRecord>

    /**
     * This is not a suspend function, so it must be called off the main thread. Room rejects
     * main-thread queries by default.
     */
    @Query("DELETE FROM conversation_record")
    fun clearAll()
}
