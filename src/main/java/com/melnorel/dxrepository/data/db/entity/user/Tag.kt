/*
 * Room entity for the tag table, built from either a TagInfo or an EditTag by copying id, name and
 * userId.
 */
package com.melnorel.dxrepository.data.db.entity.user

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnorel.dxrepository.data.model.TagInfo

@Entity(tableName = "tag")
data class Tag(
        @PrimaryKey val id:String = "",
        val name: String? = null,
        val userId:String = ""
) {
        constructor(tagInfo: TagInfo) : this(tagInfo.id,tagInfo.name,tagInfo.userId)

        /**
         * The id is copied unchanged, so the tag row gets the same primary key as the edit tag.
         */
        constructor(editTag: EditTag) : this(editTag.id,editTag.name,editTag.userId)


}
