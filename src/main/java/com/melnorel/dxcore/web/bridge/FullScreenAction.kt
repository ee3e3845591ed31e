/*
 * Callable action that switches the page's view to full screen or back.
 */
package com.melnorel.dxcore.web.bridge

class FullScreenAction(
    private val page: WebViewPage,
    private val isFull:Boolean,
) : () -> Unit {
    override fun invoke() {
        page.pageConfig.viewAction.fullScreen(isFull)
    }

}
