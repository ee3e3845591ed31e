package com.melnorel.dxrepository.data.model.talent

import com.google.gson.annotations.SerializedName

/**
 * @describe:技师接单状态
 */
data class OrdersState(
    @SerializedName("currentServiceTakeOrdersFlag")
    val canTakeOrders: Boolean = false,
    @SerializedName("threeDayFlag")
    val threeDayFull: Boolean = false,
    @SerializedName("pauseFlag")
    val pauseTakeOrders: Boolean = false
)
