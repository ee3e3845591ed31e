/*
 * Holds a payment order deserialized by Gson, with the nested WeChat order fields read from the
 * JSON key wxPay.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

data class PayOrder(val aliPay:String?=null, val amount: Double=0.0, val isToPay:Boolean=false, @SerializedName("wxPay") val wxOrderInfo: WxOrderInfo?=null){

    fun isPaid(): Boolean {
        // True only when isToPay is set and amount is exactly 0.0.
        return isToPay && amount==0.0
    }

    data class WxOrderInfo(val appid: String?, val partnerid: String?, val prepayid: String?, val nonceStr: String?, val packageVal: String?, val paySign: String?, val sign: String?, val signType: String?, val timeStamp: String?)
}
