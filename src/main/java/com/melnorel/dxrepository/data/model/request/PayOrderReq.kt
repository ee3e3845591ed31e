package com.melnorel.dxrepository.data.model.request

/**
 * 支付请求
 */
data class PayOrderReq(
        //订单id
        val orderId: String? = null,

        //混合支付
        val mixedPaymentFlag: Int = 0,

        //支付方式
        val orderPayType: String = "alipay",
)
