/*
 * Callable action passing the action bar and back button hide flags to the page's view actions.
 */
package com.melnorel.dxcore.web.bridge

class HideActionbarAction(
    private val page: WebViewPage,
    private val isHide:Boolean,
    private val isHideBackBut:Boolean
    ) : () -> Unit {
    override fun invoke() {
        page.pageConfig.viewAction.hideActionbar(isHide,isHideBackBut)
    }
}
