/*
 * Loads each URL from the view model's token URL flow into the page.
 */
package com.melnorel.dxcore.web.bridge

import kotlinx.coroutines.flow.collectLatest

/**
 * 加载 token url
 */
class TokenUrlCollector(private val page: WebViewPage) {
    suspend fun collect() {
        page.viewModel.tokenUrlFlow.collectLatest (page::loadUrl)
    }
}
