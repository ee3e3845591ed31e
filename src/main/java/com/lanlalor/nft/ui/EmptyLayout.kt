/*
 * Switches an EmptyLayout between its empty, content and load-failure views from an API response.
 * Both overloads share the failure branch and differ only in how emptiness is judged.
 */
package com.lanlalor.nft.ui

import com.melnorel.dxrepository.data.network.response.ApiPageResp
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxui.EmptyLayout
import com.lanlalor.nft.R

fun EmptyLayout.loaded(
    apiResp: ApiResp<*>,
    isEmpty: Boolean = apiResp.isEmpty(),
    prompt: String? = null,
) {
    if (apiResp.isSuccess) {
        if (isEmpty) {
            showEmptyView(prompt)
        } else {
            showContentView()
        }
    } else {
        // The fallback prompt applies only when the network was available; with no network the
        // failure view gets a null prompt.
        showLoadFailView(apiResp.netAvailable,
            if (apiResp.netAvailable) prompt ?: context.getString(R.string.prompt_empty_data_loading) else null)
    }
}

fun EmptyLayout.loaded(
    pageResp: ApiPageResp<*>,
    prompt: String? = null,
) {
    if (pageResp.isSuccess) {
        // Null data, a null dataList or an empty dataList all count as empty.
        if (pageResp.data?.dataList.isNullOrEmpty()) {
            showEmptyView(prompt)
        } else {
            showContentView()
        }
    } else {
        showLoadFailView(pageResp.netAvailable,
            if (pageResp.netAvailable) prompt ?: context.getString(R.string.prompt_empty_data_loading) else null)
    }
}
