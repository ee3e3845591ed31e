/*
 * Callable action passing a permission request code to the page's view actions.
 */
package com.melnorel.dxcore.web.bridge

class RequestPermsAction(
    private val page: WebViewPage,
    private val perms: Int
) : () -> Unit {
    override fun invoke() {
        page.pageConfig.viewAction.requestPerms(perms)
    }
}
