/*
 * Callable action passing a status bar color to the page's view actions.
 */
package com.melnorel.dxcore.web.bridge

class SetStatusBarColorAction(
    private val page: WebViewPage,
    private val color: Int
) : () -> Unit {
    override fun invoke() {
        page.pageConfig.viewAction.setStatusBar(color)
    }
}
