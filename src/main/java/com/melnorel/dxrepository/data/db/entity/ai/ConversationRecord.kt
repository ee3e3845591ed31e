/*
 * Room table row for one conversation entry; id stays 0 until Room generates it on insert.
 */
package com.melnorel.dxrepository.data.db.entity.ai

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "conversation_record")
data class ConversationRecord(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    // 类型
    val type: String = "",
    // 图标
    val icon: String?=null,
    // 内容
    val content: String?=null,
    // 图片
    val picture: String?=null,
    // 是否是绘图
    val isPainting: Boolean = false,
    // 方向 1 : 发送
    val direction: Int = 0
){
    /**
     * Only direction 1 counts as sent; the default 0 or any other value reads false.
     */
    val isSend get() = direction == 1
}
