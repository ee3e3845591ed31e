/*
 * Callable action asking the page's global navigator to open the target page.
 */
package com.melnorel.dxcore.web.bridge

import com.melnorel.dxcore.ext.Page

class PageNavAction(
    private val page: WebViewPage,
    private val target: Page
) : () -> Unit {
    override fun invoke() {
        page.pageConfig.globalNav.pageNav(target)
    }
}
