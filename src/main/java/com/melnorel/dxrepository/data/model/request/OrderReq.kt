/*
 * Holds one order request for Gson serialization, where quantity goes out under the JSON key
 * "count". isValid checks that the identifying fields and trip mode are filled in, and TripMode
 * supplies the ids that tripMode holds.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * 下单请求
 */
data class OrderReq(
        //达人id
        val talentId: String? = null,
        //服务id
        val talentServiceId: String? = null,
        //购买数量
        @SerializedName("count")
        val quantity: Int = 0,
        //地址id
        val userAddressId: String? = null,
        //地址简述
        val userAddress: String? = null,
        //预约时间
        val serviceScheduledBeginTime: String? = null,
        //预约时间文本
        val serviceScheduledBeginTimeStr: String? = null,
        //结束时间
        val serviceScheduledEndTime: String? = null,
        //出行方式 "taxi"|"bus"
        val tripMode: String? = null,
        //打车费用
        val taxiFare: String? = null,
        //优惠券id
        val memberCouponIds: List<String>? = null,
        //混合支付标记
        val mixedPaymentFlag: Int = 0,
        //支付方式
        val payType: String = "alipay",
        //支付金额
        val payTotalAmount: Double = 0.0,
        //面值
        val faceValue: String? = null,
        //距离
        val distance: String? = null,
        //备注
        val remark: String? = null,
        //订单来源
        val orderSource: String = "advance_order"
) {
    //出行方式 "taxi"|"bus"
    enum class TripMode(val id: String) {
        /**
         * Each id is the string stored in tripMode, since that field is a plain String.
         */
        Taxi("taxi"),
        Bus("bus")
    }

    /**
     * True only if talentId, talentServiceId, userAddressId and tripMode are non-null and
     * non-empty and quantity is above zero. A default OrderReq() fails because quantity is 0.
     */
    val isValid: Boolean
        get() = !talentId.isNullOrEmpty()
                && !talentServiceId.isNullOrEmpty()
                && quantity > 0
                && !userAddressId.isNullOrEmpty()
                && !tripMode.isNullOrEmpty()
}
