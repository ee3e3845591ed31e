/*
 * Bundles what one web page needs: its view model, view callbacks, navigation helper, title, URL,
 * token fields, cache mode, login flags and an optional back handler.
 */
package com.melnorel.dxcore.web.bridge

import android.webkit.WebSettings
import com.melnorel.dxcore.ext.GlobalNav
import com.melnorel.dxcore.web.WebViewModel

/**
 * url, tokenData, token and webCacheMode are var, so they can change after construction;
 * webCacheMode defaults to the WebSettings LOAD_DEFAULT mode.
 */
data class PageConfig constructor(
    val webViewModel: WebViewModel,
    val viewAction: ViewAction,
    val globalNav: GlobalNav,
    val title: String? = null,
    var url: String = "",
    var tokenData: String? = null,
    var token: String? = null,
    var webCacheMode: Int = WebSettings.LOAD_DEFAULT,
    val isInterceptLogin: Boolean = false,
    val isRequireLogged: Boolean = false,
    val inMainScreen: Boolean = false,
    val interceptBackCallback: (() -> Unit)? = null
)
