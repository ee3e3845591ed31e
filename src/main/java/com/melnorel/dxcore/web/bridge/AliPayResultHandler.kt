/*
 * Refreshes order status in the web page and the user info after an Alipay payment.
 */
package com.melnorel.dxcore.web.bridge

import com.blankj.utilcode.util.LogUtils

/**
 * 阿里支付结果处理
 */
class AliPayResultHandler(private val page: WebViewPage) {
    fun handle(){
        if (!page.viewModel.handelAliPayResult) return
        val count = ++page.handleAliPayResultCount
        LogUtils.d("handelAliPayResult")
        page.webView.evaluateJavascript("javascript:orderStatusBy()",null)
        page.viewModel.updateUserInfo()
        // The second handled call clears the flag, so later calls return early.
        if (count == 2) page.viewModel.handelAliPayResult = false
    }
}
