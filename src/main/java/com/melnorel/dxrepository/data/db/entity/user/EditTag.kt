/*
 * Room entity for the edit_tag table, holding a tag that belongs to a user through userId and that
 * can be turned into a TagInfo.
 */
package com.melnorel.dxrepository.data.db.entity.user

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnorel.dxrepository.data.model.TagInfo

@Entity(tableName = "edit_tag")
data class EditTag(
        @PrimaryKey val id:String = "",
        val name: String? = null,
        val userId:String = ""
) {
    //将标签转换成TagInfo
    fun convertToTagInfo():TagInfo{
        // id and name are passed by position and userId by name.
        return TagInfo(id,name,userId = userId)
    }
}
