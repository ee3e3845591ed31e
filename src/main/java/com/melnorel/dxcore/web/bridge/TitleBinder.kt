/*
 * Waits until the fragment is resumed, then shows the given title if the web page has none.
 */
package com.melnorel.dxcore.web.bridge

import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope

/**
 * 绑定 web 页标题
 */
class TitleBinder(private val page: WebViewPage, private val title: String?) {
    suspend fun CoroutineScope.bindWhenResumed() {
        page.fragment.withResumed {
            // An empty given title is skipped.
            if (page.webTitle.isNullOrEmpty() && !title.isNullOrEmpty())
                page.safeBindTitle(title)
        }
    }
}
