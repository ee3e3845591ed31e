/*
 * Payment request that pairs a recharge order id with a pay type string.
 */
package com.melnorel.dxrepository.data.model.request

data class RechargePayReq(
    val orderId: String? = null,
    val payType: String? = null
)
