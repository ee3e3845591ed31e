/*
 * Holds the request body for inviting again on an existing order, which Gson turns into JSON,
 * sending quantity under the key "count"; payment defaults to "alipay" with a zero amount, and
 * isValid checks the fields needed before sending.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * 订单再次邀约请求
 */
data class RenewOrderReq(
    /**
     * 原订单id
     */
    val orderId: String? = null,
    /**
     * 服务人员id
     */
    val talentId: String? = null,
    /**
     * 服务项目id
     */
    val talentServiceId: String? = null,
    /**
     * 服务项目数量
     */
    @SerializedName("count")
    val quantity: Int = 0,
    /**
     * 服务id
     */
    val serviceId: String? = null,
    /**
     * 是否需要混合支付
     */
    val mixedPaymentFlag: Int = 0,
    /**
     * 支付方式
     */
    val payType: String = "alipay",
    /**
     * 需要支付的金额
     */
    val payTotalAmount: Double = 0.0,
    /**
     * 留言
     */
    val remark: String? = null
) {
    /**
     * Needs both ids non-empty and quantity above zero; for example, quantity 0 fails even with
     * both ids set, while orderId and payment fields go unchecked.
     */
    val isValid: Boolean
        get() = !talentId.isNullOrEmpty() && !talentServiceId.isNullOrEmpty() && quantity > 0
}
