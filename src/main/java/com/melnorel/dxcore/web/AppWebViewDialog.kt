/*
 * Abstract dialog that hosts a WebView through a WebViewPage built in onCreate. Subclasses call
 * bindWebView with their WebView. URLs go to the fragment-scoped WebViewModel through accept and
 * are not loaded directly. Resume and pause are passed on to the page.
 */
package com.melnorel.dxcore.web

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.viewModels
import com.melnorel.dxcore.ext.GlobalNav
import com.melnorel.dxcore.web.bridge.PageConfig
import com.melnorel.dxcore.web.bridge.ViewAction
import com.melnorel.dxcore.web.bridge.ViewActionAdapter
import com.melnorel.dxcore.web.bridge.WebViewPage
import com.melnorel.dxui.dialog.BaseDialog

abstract class AppWebViewDialog : BaseDialog() {


    val viewModel: WebViewModel by viewModels()

    protected lateinit var webViewPage: WebViewPage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before bindWebView, onResume or onPause, because each of them reads this
        // lateinit field.
        webViewPage = WebViewPage(this)
    }

    protected fun bindWebView(
        webView: WebView,
        url: String?,
        title: String? = null,
        inMainScreen: Boolean = false,
        isInterceptLogin: Boolean = false,
        viewAction: ViewAction = ViewActionAdapter.Empty,
        interceptBackCallback: (() -> Unit)? = null
    ) {
        // globalNav is read at bind time, so the subclass must be able to supply it by then.
        webViewPage.bindWebView(
            webView,
            PageConfig(
                viewModel,
                viewAction,
                globalNav,
                title,
                isInterceptLogin = isInterceptLogin,
                inMainScreen = inMainScreen,
                interceptBackCallback = interceptBackCallback
            )
        )
        // A null url binds the page without starting a load, and loadUrl can supply one later.
        url?.run { viewModel.accept(url) }
    }

    protected fun loadUrl(url: String) {
        viewModel.accept(url)
    }

    override fun onResume() {
        super.onResume()
        webViewPage.onResume()
    }

    override fun onPause() {
        super.onPause()
        webViewPage.onPause()
    }

    /**
     * WebView共享全局的导航会话
     */
    abstract val globalNav: GlobalNav

}
