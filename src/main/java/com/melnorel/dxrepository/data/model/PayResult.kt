/*
 * Holds a payment outcome deserialized by Gson, mapping orderNum, paymentAmount and paySucceed
 * onto differently named properties.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

data class PayResult(val orderId:String?=null,
                     @SerializedName("orderNum") val orderSn:String?=null,
                     @SerializedName("paymentAmount") var payAmount:String?=null,
                     val couponAmount:String?=null,
                     @SerializedName("paySucceed") val isSucceed:Boolean=false)
