/*
 * Steps back in web history first; otherwise leaves the page.
 */
package com.melnorel.dxcore.web.bridge

import com.blankj.utilcode.util.ActivityUtils
import com.melnorel.dxcore.ext.navigateUp

class GoBackAction(private val page: WebViewPage) : () -> Unit {
    override fun invoke() {
        // With no web history, the main screen opens the launcher home and other pages navigate
        // up.
        if (page.webView.canGoBack()) page.webView.goBack()
        else if (page.pageConfig.inMainScreen) ActivityUtils.startHomeActivity()
        else page.fragment.navigateUp()
    }
}
