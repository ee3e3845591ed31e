/*
 * Lets Room store OrderAudio.Status as its Int flag and rebuild the enum from that flag when
 * reading.
 */
package com.melnorel.dxrepository.data.db.entity.converter

import androidx.room.TypeConverter
import com.melnorel.dxrepository.data.db.entity.order.OrderAudio

class OrderAudioStatusConverter {

    @TypeConverter
    fun fromStatus(value: Int): OrderAudio.Status {
        // Any flag without a matching status maps to None, so reading never fails; for example 5
        // becomes None.
        return when {
            value == OrderAudio.Status.Recording.flag -> OrderAudio.Status.Recording
            value == OrderAudio.Status.Completed.flag -> OrderAudio.Status.Completed
            value == OrderAudio.Status.Uploaded.flag -> OrderAudio.Status.Uploaded
            else -> OrderAudio.Status.None
        }
    }

    @TypeConverter
    fun statusToValue(status: OrderAudio.Status): Int {
        return status.flag
    }

}
