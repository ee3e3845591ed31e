/*
 * Forwards a WebView page-finished callback to the page's view action, suspending until the
 * fragment is at least started.
 */
package com.melnorel.dxcore.web.bridge

import android.webkit.WebView
import androidx.lifecycle.withStarted

suspend fun WebViewPage.onPageFinished(view: WebView?, url: String?) {
    fragment.withStarted {
        pageConfig.viewAction.urlLoadFinished(view, url)
    }
}
