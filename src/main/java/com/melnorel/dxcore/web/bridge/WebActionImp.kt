/*
 * Connects JavaScript running in a WebView to native behaviour: each method is exposed to the page
 * through @JavascriptInterface, and the page calls it on a WebView background thread. Navigation,
 * history, status bar and action bar changes go through the WebPage methods. Token data and the
 * view model come from PageConfig. Work that needs the fragment is launched in its lifecycleScope
 * and run inside withStarted, so it waits until the fragment is at least STARTED. The only mutable
 * state is disableBackMillis, which onDisableBack writes and onNavigateUp reads.
 */
package com.melnorel.dxcore.web.bridge

import android.graphics.Color
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.VibrateUtils
import com.melnorel.dxcore.ext.Page
import com.melnorel.dxcore.ext.downloadFile
import com.melnorel.dxcore.ext.navigateUp
import com.melnorel.dxcore.pay.PayState
import com.melnorel.dxcore.pay.Payment
import com.melnorel.dxrepository.util.ApiHelper
import com.melnorel.dxui.base.setStatusBarLightMode
import com.melnorel.dxui.util.ToastHelper
import kotlinx.coroutines.launch

class WebActionImp(
    private val fragment: Fragment,
    private val webPage: WebPage,
    private val pageConfig: PageConfig,
) : WebAction {

    /**
     * Coroutines launched in this scope are cancelled when the fragment's lifecycle is destroyed,
     * so pending deferred actions are dropped with it.
     */
    private val lifecycleScope = fragment.lifecycleScope

    private val viewModel = pageConfig.webViewModel

    @JavascriptInterface
    override fun onAction(action: Int, data: String?) {
    }

    @JavascriptInterface
    override fun onGetToken(): String {
        LogUtils.d("onGetToken: ${pageConfig.tokenData}")
        // A missing token reaches the page as an empty string rather than null.
        return pageConfig.tokenData.orEmpty()
    }

    @JavascriptInterface
    override fun validationFinished(data: String?) {
    }

    @JavascriptInterface
    override fun getSticker(): String {
        // ClipboardUtils.getText returns a CharSequence, so it is converted to a String before it
        // is handed to JavaScript.
        return ClipboardUtils.getText().toString()
    }

    @JavascriptInterface
    override fun onLogin() {
        LogUtils.d("onLogin")
        lifecycleScope.launch {
            // withStarted suspends until the lifecycle is at least STARTED, then runs its
            // non-suspending block on the main thread.
            fragment.lifecycle.withStarted {
                webPage.safeNav(Page.Login)
            }
        }
    }

    @JavascriptInterface
    override fun onSignOut() {
        LogUtils.d("onSignOut")
        lifecycleScope.launch {
            fragment.lifecycle.withStarted {
                // The withStarted block cannot suspend, so a nested launch provides a coroutine
                // for the view model calls.
                lifecycleScope.launch {
                    // Without a token there is nothing to sign out, and nothing happens.
                    if (pageConfig.token.isNullOrEmpty()) return@launch
                    val invalid = viewModel.tokenInvalid()
                    // Only a token the view model reports as invalid leads to leaving the page,
                    // unless login is intercepted, and to clearing the user data.
                    if (invalid) {
                        if (!pageConfig.isInterceptLogin) {
                            webPage.safeNav(Page.Home)
                        }
                        viewModel.clearAiUserData()
                    }
                }
            }
        }
    }

    @JavascriptInterface
    override fun onTokenInvalid() {
        LogUtils.d("onTokenInvalid")
        lifecycleScope.launch {
            fragment.lifecycle.withStarted {
                if (!pageConfig.isInterceptLogin) {
                    // With no token, the page goes straight to login. With a token, it goes to
                    // login only after the view model confirms the token is invalid.
                    if (pageConfig.token.isNullOrEmpty()) {
                        webPage.safeNav(Page.Login)
                    } else {
                        lifecycleScope.launch {
                            val invalid = viewModel.tokenInvalid()
                            if (invalid) {
                                webPage.safeNav(Page.Login)
                            }
                        }
                    }
                }
            }
        }
    }

    @Volatile
    private var disableBackMillis: Long = 0L

    @JavascriptInterface
    override fun onNavigateUp() {
        // If onDisableBack(3) ran at t=1000, this field is 4000, so a call at 3999 returns and a
        // call at 4000 goes back.
        if (System.currentTimeMillis() < disableBackMillis) return
        webPage.safeGoBack()
    }

    @JavascriptInterface
    override fun onExitNativePage() {
        lifecycleScope.launch {
            fragment.lifecycle.withStarted {
                fragment.navigateUp()
            }
        }
    }

    @JavascriptInterface
    override fun onClearHistory() {
        webPage.safeClearHistory()
    }

    @JavascriptInterface
    override fun clearCache() {
        webPage.safeClearCache()
    }

    @JavascriptInterface
    override fun onNavigation(target: Int, data: String?) {
        LogUtils.d("target: $target | data: $data")
        webPage.safeNav(Page.Navigate(target, data))
    }

    @JavascriptInterface
    override fun onJumpH5Page(url: String) {
        LogUtils.d("onJumpH5Page: $url")
        // The page passes the URL encoded, so it is decoded first; for example "%2F" becomes "/".
        webPage.safeNav(Page.Web(EncodeUtils.urlDecode(url)))
    }

    @JavascriptInterface
    override fun onStartUniApp(appId: String?, path: String?) {
        // A null appId does nothing, while a null path is passed on as it is.
        appId?.let {
            webPage.safeNav(Page.UniApp(appId, path))
        }
    }

    @JavascriptInterface
    override fun onJumpBanner(data: String?) {
        EncodeUtils.urlDecode(data)
    }

    @JavascriptInterface
    override fun toBrowser(url: String) {
        webPage.safeNav(Page.Browser(url))
    }

    @JavascriptInterface
    override fun onSetStatusBarColor(color: String?) {
        // Color.parseColor throws on null or unparseable input, and runCatching turns that into a
        // fallback to white.
        webPage.safeSetStatusBarColor(runCatching { Color.parseColor(color) }.getOrNull() ?: Color.WHITE)
    }

    @JavascriptInterface
    override fun onGetStatusHeight(): Int {
        return BarUtils.getStatusBarHeight()
    }

    @JavascriptInterface
    override fun onSetTitle(title: String?) {
        title?.let { webPage.safeBindTitle(it) }
    }

    @JavascriptInterface
    override fun onHideActionbar(isHide: Boolean, isHideBackBut: Boolean) {
        // The second argument is true whenever isHide is false. isHideBackBut decides it only when
        // isHide is true.
        webPage.safeHideActionbar(isHide, !isHide || isHideBackBut)
    }

    @JavascriptInterface
    override fun onFullScreen(isFull: Boolean) {
        webPage.safeFullScreen(isFull)
    }

    @JavascriptInterface
    override fun onDisableBack(sec: Int) {
        // For example, sec=5 ignores back for 5000 ms, and a zero or negative sec leaves back
        // enabled at once.
        disableBackMillis = System.currentTimeMillis() + sec * 1000
    }


    @JavascriptInterface
    override fun onSaveImage(url: String?) {
        EncodeUtils.urlDecode(url)
    }

    @JavascriptInterface
    override fun onSaveVideo(url: String?) {
        // For logging only, a null url is typed as an empty string.
        LogUtils.d("onSaveVideo: $url , type: ${ApiHelper.getFileType(url.orEmpty())}")
        lifecycleScope.launch {
            fragment.lifecycle.withStarted {
                if (!url.isNullOrEmpty()) {
                    val fileType = ApiHelper.getFileType(url)
                    // The MIME type is "video/" plus the detected file type, falling back to
                    // "video/mp4" when getFileType returns null.
                    fragment.downloadFile(url, "video/${fileType ?: "mp4"}")
                    ToastHelper.showLong("开始下载, 请查看通知栏。")
                }
            }
        }
    }

    @JavascriptInterface
    override fun aliPay(data: String?) {
        LogUtils.d(data)
        lifecycleScope.launch {
            fragment.lifecycle.withStarted {
                lifecycleScope.launch {
                    // A new Payment is built for each call from the view model's repository and
                    // the fragment.
                    val payment = Payment(viewModel.apiRepository, fragment)
                    val payState = payment.payByAli(data, true)
                    // Only Payed reports success. Unpaid and Cancel report their order id as
                    // unpaid, and any other state reports an empty order id.
                    when (payState) {
                        is PayState.Payed -> webPage.orderPayed(payState.orderId, true)
                        is PayState.Unpaid -> webPage.orderPayed(payState.orderId, false)
                        is PayState.Cancel -> webPage.orderPayed(payState.orderId, false)
                        else -> webPage.orderPayed("", false)
                    }
                }
            }
        }
    }

    @JavascriptInterface
    override fun onVibrate() {
        lifecycleScope.launch {
            fragment.lifecycle.withStarted {
                // The device vibrates for 300 ms.
                VibrateUtils.vibrate(300)
            }
        }
    }

    @JavascriptInterface
    override fun stateBoolBlack(isDark: Boolean) {
        lifecycleScope.launch {
            fragment.lifecycle.withStarted {
                fragment.setStatusBarLightMode(isDark)
            }
        }
    }

    @JavascriptInterface
    override fun clearUserData() {
        LogUtils.d("clearUserData")
        lifecycleScope.launch {
            fragment.lifecycle.withStarted {
                pageConfig.webViewModel.clearAiUserData()
                ToastHelper.showShort("清除成功!")
            }
        }
    }

    @JavascriptInterface
    override fun requestPerms(perms: Int) {
        webPage.safeRequestPerms(perms)
    }

    @JavascriptInterface
    override fun checkHasPerms(perms: Int): Boolean {
        // Permission state is answered synchronously through the view action, whereas requestPerms
        // goes through webPage.
        return pageConfig.viewAction.checkHasPerms(perms)
    }

    @JavascriptInterface
    override fun inAndroid(): Boolean {
        // This always returns true.
        return true
    }
}
