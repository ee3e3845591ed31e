/*
 * Holds a Gson-parsed payment order, mapping the JSON keys pay, payAmount and succeedFlag to
 * renamed fields, and keeps amount as a string.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

data class ServiceOrder(
        @SerializedName("pay")
        val aliPay: String? = null,
        val wxPay: String? = null,
        @SerializedName("payAmount")
        val amount: String? = null,
        @SerializedName("succeedFlag")
        val isPaid: Boolean = false
)
