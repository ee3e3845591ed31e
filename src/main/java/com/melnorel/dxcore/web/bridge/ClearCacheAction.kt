/*
 * Callable action clearing the page web view's cache, disk files included.
 */
package com.melnorel.dxcore.web.bridge

class ClearCacheAction(
    private val page: WebViewPage
) : () -> Unit {
    override fun invoke() {
        page.webView.clearCache(true)
    }
}
