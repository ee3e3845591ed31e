package com.alipay.sdk.app

import android.app.Activity

/** Stand-in for Alipay's PayTask: no payment is made; payV2 answers [result] (unpaid, "6001") unless a test sets it. */
class PayTask(private val activity: Activity) {
    fun payV2(orderInfo: String?, isShowPayLoading: Boolean): Map<String, String> {
        lastOrder = orderInfo
        return result
    }

    companion object {
        @Volatile var result = mapOf("resultStatus" to "6001", "memo" to "用户中途取消", "result" to "")
        @Volatile var lastOrder: String? = null
    }
}
