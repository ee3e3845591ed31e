/*
 * Callable action clearing the page web view's back and forward history.
 */
package com.melnorel.dxcore.web.bridge

class ClearHistoryAction(
    private val page: WebViewPage
) : () -> Unit {
    override fun invoke() {
        page.webView.clearHistory()
    }
}
