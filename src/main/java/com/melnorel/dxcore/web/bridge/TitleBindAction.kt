/*
 * Callable action passing a title text to the page's view actions.
 */
package com.melnorel.dxcore.web.bridge

class TitleBindAction(
    private val page: WebViewPage,
    private val title: String
) : () -> Unit {
    override fun invoke() {
        page.pageConfig.viewAction.bindTitle(title)
    }
}
