/*
 * Room row linking an order to an audio file, with a Status and an optional remote url.
 */
package com.melnorel.dxrepository.data.db.entity.order

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "order_audio")
data class OrderAudio(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    // 订单ID
    val orderId: String,
    // 订单编号
    val orderNum: String,
    // 文件
    val file: String,
    // 状态
    val status: Status = Status.None,
    // 远程URL
    val url: String ?= null
) {

    /**
     * The flag values are the stored Ints; OrderAudioStatusConverter matches on them, so changing
     * one alters how rows are read.
     */
    enum class Status(val flag: Int) {
        None(0), Recording(1), Completed(2), Uploaded(3)
    }

}
