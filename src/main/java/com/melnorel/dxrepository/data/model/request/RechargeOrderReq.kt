/*
 * Recharge order request; Gson sends id as spuId and size as num, and size defaults to 1.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

data class RechargeOrderReq(
    @SerializedName("spuId") val id: String? = null,
    @SerializedName("num") val size: Int = 1,
)
