/*
 * Room row for table talent_tag, where attachId holds the id of the owning talent_star row.
 */
package com.melnorel.dxrepository.data.db.entity.talent

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "talent_tag")
data class TalentTag(
        @PrimaryKey
        val id: String = "",
        val name: String? = null,
        val attachId: String = "",
) {

}
