/*
 * If paid, asks the web page to refresh order status and refreshes the user info.
 */
package com.melnorel.dxcore.web.bridge

class OrderPayedAction(
    private val isPayed:Boolean,
    private val page: WebViewPage
) : () -> Unit {
    override fun invoke() {
        if (isPayed){
            page.webView.evaluateJavascript("javascript:orderStatusBy()",null)
            page.viewModel.updateUserInfo()
        }
    }
}
