/*
 * Hosts a WebView through a WebViewPage helper, sending URLs into the shared WebViewModel and
 * passing lifecycle and permission results on to that helper. onCreate must run before
 * bindWebView, because webViewPage is lateinit. bindWebView builds a PageConfig from the view
 * model, this fragment as ViewAction and the subclass's globalNav, binds it, and may load a first
 * URL. loadUrl uses the same viewModel.accept path.
 */
package com.melnorel.dxcore.web

import android.os.Bundle
import android.webkit.WebView

import androidx.fragment.app.viewModels

import com.melnorel.dxcore.ext.GlobalNav
import com.melnorel.dxcore.web.bridge.PageConfig
import com.melnorel.dxcore.web.bridge.ViewAction
import com.melnorel.dxcore.web.bridge.WebViewPage
import com.melnorel.dxui.base.FullPermsFragment

abstract class AppWebViewFragment : FullPermsFragment(), ViewAction {

    val viewModel: WebViewModel by viewModels()

    protected abstract val globalNav: GlobalNav

    protected lateinit var webViewPage: WebViewPage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onResume, onPause, bindWebView and the permission callbacks all read this property, so
        // it must be set here first.
        webViewPage = WebViewPage(this)
    }

    protected fun bindWebView(webView: WebView,
                              url: String? = null,
                              title: String? = null,
                              inMainScreen: Boolean = false,
                              isInterceptLogin: Boolean = false,
                              isRequireLogged: Boolean = false) {
        hideActionbar(true, true)
        val pageConfig = PageConfig(webViewModel = viewModel, viewAction = this,
            globalNav = globalNav, title = title, inMainScreen = inMainScreen,
            isInterceptLogin = isInterceptLogin, isRequireLogged = isRequireLogged)
        webViewPage.bindWebView(webView, pageConfig)
        // With a null url the view is bound but nothing is loaded until loadUrl is called.
        if (url != null) viewModel.accept.invoke(url)
    }

    override fun setStatusBar(color: Int) {

    }

    protected fun loadUrl(url: String) {
        viewModel.accept.invoke(url)
    }

    override fun checkHasPerms(perms: Int): Boolean {
        return false
    }

    override fun requestPerms(perms: Int) = Unit

    /**
     * The outcome comes back through onHasPerms or permissionsDenied, and each one reports
     * agreement to webViewPage.
     */
    override fun preRequestPerms(perms: Array<String>) = requestPermissions(perms, false)

    override fun onHasPerms(perms: Array<out String>) = webViewPage.onPermsAgreed(agreed = true)

    override fun permissionsDenied(perms: Array<out String>) = webViewPage.onPermsAgreed(agreed = false)

    override fun onResume() {
        super.onResume()
        webViewPage.onResume()
    }

    override fun onPause() {
        super.onPause()
        webViewPage.onPause()
    }
}
