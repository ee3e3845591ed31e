/*
 * Room DAO tracking audio attached to orders. addOrderAudio stores a row, and setOrderAudioUrl
 * then writes the file url together with a status, Uploaded by default. The status can also be set
 * for one row or for every row of an order. getOrderAudioByOrderId lists an order's audio in id
 * order, and removeOrderAudioById deletes a single row.
 */
package com.melnorel.dxrepository.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melnorel.dxrepository.data.db.entity.order.OrderAudio

@Dao
interface OrderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addOrderAudio(orderAudio: OrderAudio)

    @Query(value = "SELECT * FROM order_audio WHERE orderId = :orderId ORDER BY id ASC")
    suspend fun getOrderAudioByOrderId(orderId: String): List<OrderAudio>

    /**
     * Writes url and status in one statement, so a row never carries a new url with its old
     * status.
     */
    @Query(value = "UPDATE order_audio SET file = :url, status = :status WHERE id = :id")
    suspend fun setOrderAudioUrl(id: Long, url: String, status: OrderAudio.Status = OrderAudio.Status.Uploaded)

    @Query(value = "UPDATE order_audio SET status = :status WHERE id = :id")
    suspend fun setOrderAudioStatus(id: Long, status: OrderAudio.Status)

    /**
     * Sets the status on every audio row of the order at once.
     */
    @Query(value = "UPDATE order_audio SET status = :status WHERE orderId = :orderId")
    suspend fun setOrderAudioStatusByOrderId(orderId: String, status: OrderAudio.Status)

    @Query(value = "DELETE FROM order_audio WHERE id = :id")
    suspend fun removeOrderAudioById(id: Long)
}
