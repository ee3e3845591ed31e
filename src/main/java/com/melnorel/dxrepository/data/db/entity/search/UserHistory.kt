/*
 * Room entity for the "history" table, keeping each saved search text with its creation time.
 */
package com.melnorel.dxrepository.data.db.entity.search

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class UserHistory(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        val createTime: Long = 0,
        val text: String = ""
)
