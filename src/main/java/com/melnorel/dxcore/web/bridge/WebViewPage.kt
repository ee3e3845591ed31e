/*
 * Binds a WebView to a fragment and acts as the WebPage bridge that page scripts and web callbacks
 * use to drive native screens. The caller sets a PageConfig and then binds the WebView, either
 * with setPageConfig followed by bindWebView or with the two-argument bindWebView. Binding
 * configures the WebView, exposes a WebActionImp to JavaScript, and starts two collectors that run
 * while the fragment is started: one loads each TokenUrl from the view model, and the other runs
 * TokenUrlCollector. Each safe* method and orderPayed defers its work with withStarted. The chrome
 * and view clients handle titles, permissions, alerts, custom views, URL interception and
 * page-finish work.
 */
package com.melnorel.dxcore.web.bridge

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnorel.dxcore.action.PayFinished
import com.melnorel.dxcore.ext.Page
import com.melnorel.dxcore.ext.navigateUp
import com.melnorel.dxcore.model.TokenUrl
import com.melnorel.dxcore.web.UrlProtocol
import com.melnorel.dxcore.web.WebChromeClientAboveFive
import com.melnorel.dxcore.web.WebViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WebViewPage(internal val fragment: Fragment) : WebPage {

	private lateinit var webAction: WebActionImp
	internal lateinit var webView: WebView
	internal lateinit var pageConfig: PageConfig
	private var fullscreenView: View? = null  //当前全屏的视图
	/**
	 * Uses requireActivity, so reading this throws once the fragment is detached from its
	 * activity.
	 */
	val context: Context get() = fragment.requireActivity().applicationContext
	val lifecycleScope: LifecycleCoroutineScope get() = fragment.lifecycleScope
	val view: WebView get() = webView
	internal val viewModel: WebViewModel get() = pageConfig.webViewModel
	internal val webTitle: String? get() = pageConfig.title
	/**
	 * Returns an empty string while the WebView has no URL.
	 */
	override fun getCurrentUrl(): String = webView.url.orEmpty()
	internal var handleAliPayResultCount = 0
	/**
	 * The perms argument is not used; only the agreed flag reaches the chrome client.
	 */
	fun onPermsAgreed(perms: Array<String> = arrayOf(), agreed: Boolean) = chromeClient.onAgreedPerms(agreed)

	fun setPageConfig(config: PageConfig) {
		pageConfig = config
	}

	/**
	 * pageConfig must already be set through setPageConfig, because bindView reads it right away
	 * and the lateinit would throw otherwise.
	 */
	fun bindWebView(view: WebView) {
		this.webView = view
		bindView()
	}

	fun bindWebView(view: WebView, config: PageConfig) {
		this.webView = view
		this.pageConfig = config
		bindView()
	}

	/**
	 * repeatOnLifecycle cancels both collectors when the fragment stops and restarts them when it
	 * starts again.
	 */
	private fun bindView() {
		webAction = WebActionImp(fragment, this, pageConfig)
		initWebView()
		lifecycleScope.launch {
			fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.tokenUrlFlow.collect { loadUrl(it) }
			}
		}
		lifecycleScope.launch {
			fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { this@WebViewPage.collectWebEvents() }
		}
	}

	/**
	 * Always stores the new token, data and URL, but loads only if the URL or token changed, the
	 * URL is not empty, and the page either does not require login or the incoming TokenUrl is not
	 * isEmpty. For example, with a stored URL "a" and token "t1", an incoming ("a", "t1") is
	 * skipped. An incoming ("a", "t2") loads, unless isRequireLogged is set and the TokenUrl
	 * reports isEmpty.
	 */
	internal fun loadUrl(tokenUrl: TokenUrl) = with(pageConfig) {
		val isSameUrl = tokenUrl.url == url
		val isSameToken = tokenUrl.token == token
		val isClearToken = tokenUrl.isEmpty
		token = tokenUrl.token
		tokenData = tokenUrl.data
		url = tokenUrl.url
		if (!(isSameUrl && isSameToken) && url.isNotEmpty() && (!isRequireLogged || !isClearToken)) {
			LogUtils.d("loadUrl: $url")
			webView.loadUrl(url)
			viewAction.onLoadedWebUrl()
		}
	}

	/**
	 * Passes the string to the view model instead of calling WebView.loadUrl directly.
	 */
	fun loadUrl(url: String) {
		viewModel.accept(url)
	}

	@SuppressLint("SetJavaScriptEnabled")
	private fun initWebView() {
		webView.setBackgroundColor(Color.TRANSPARENT)
		webView.background?.alpha = 0
		//Web通用配置
		webView.settings.run {
			javaScriptEnabled = true //支持js
			useWideViewPort = true //将图片调整到适合webView的大小
			setSupportZoom(true) //支持缩放
			supportMultipleWindows()
			cacheMode = pageConfig.webCacheMode
			javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
			displayZoomControls = false //设置是否隐藏缩放按钮
			builtInZoomControls = true //设置是否展示缩放控件
			loadWithOverviewMode = true //自适应屏幕
			loadsImagesAutomatically = true //设置是否加载图片
			layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
			//开启DOM storage API 功能
			domStorageEnabled = true
			//开启database storage API功能
			databaseEnabled = true
			mediaPlaybackRequiresUserGesture = false
			mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
		}
		// Both clients are properties initialised during construction, so they exist by the time
		// bindView calls this.
		webView.webViewClient = webViewClient
		webView.webChromeClient = chromeClient
		// Page scripts reach webAction as window.androidJs.
		webView.addJavascriptInterface(webAction, "androidJs")
	}

	private suspend fun collectWebEvents() = TokenUrlCollector(this).collect()

	private suspend fun CoroutineScope.handleReceivedTitle(title: String?) = with(TitleBinder(this@WebViewPage, title)) { bindWhenResumed() }

	private suspend fun handlePageFinished(view: WebView?, url: String?) {
		AliPayResultHandler(this).handle()
		onPageFinished(view, url)
	}

	/**
	 * These only forward to the WebView, and nothing in this class calls them.
	 */
	fun onResume() = webView.onResume()

	fun onPause() = webView.onPause()

	/**
	 * 默认即网页回退
	 */
	override fun safeGoBack() {
		// Tries the options in a fixed order: WebView history first, then the configured intercept
		// callback, then the home activity on the main screen, and finally navigateUp.
		lifecycleScope.launch {
			fragment.withStarted {
				when {
					webView.canGoBack() -> webView.goBack()
					pageConfig.interceptBackCallback != null -> pageConfig.interceptBackCallback?.invoke()
					pageConfig.inMainScreen -> ActivityUtils.startHomeActivity()
					else -> fragment.navigateUp()
				}
			}
		}
	}

	override fun safeToMain() {
		lifecycleScope.launch {
			fragment.withStarted {
				fragment.requireActivity().finish()
			}
		}
	}

	override fun safeNav(page: Page) {
		lifecycleScope.launch {
			fragment.withStarted {
				pageConfig.globalNav.pageNav(page)
			}
		}
	}

	override fun safeSetStatusBarColor(color: Int) {
		lifecycleScope.launch {
			fragment.withStarted {
				pageConfig.viewAction.setStatusBar(color)
			}
		}
	}

	override fun safeBindTitle(title: String) {
		if (!title.startsWith("http")) lifecycleScope.launch {
			fragment.withStarted {
				pageConfig.viewAction.bindTitle(title)
			}
		}
	}

	/**
	 * 隐藏顶部标题栏
	 */
	override fun safeHideActionbar(isHide: Boolean, isHideBackBut: Boolean) {
		lifecycleScope.launch {
			fragment.withStarted {
				pageConfig.viewAction.hideActionbar(isHide, isHideBackBut)
			}
		}
	}

	/**
	 * 系统全屏
	 * @param isFull Boolean
	 */
	override fun safeFullScreen(isFull: Boolean) {
		lifecycleScope.launch {
			fragment.withStarted {
				pageConfig.viewAction.fullScreen(isFull)
			}
		}
	}

	/**
	 * 修改订单状态完成
	 */
	override fun orderPayed(orderId: String?, isPayed: Boolean) {
		// Publishes PayFinished even when isPayed is false. Only on success does it call the
		// page's orderStatusBy function, refresh user info, reset the counter to 0 and set
		// handelAliPayResult.
		lifecycleScope.launch {
			fragment.withStarted {
				viewModel.globalAction.accept(PayFinished(PayFinished.Type.Recharge, orderId.orEmpty(), isPayed))
				if (isPayed) {
					webView.evaluateJavascript("javascript:orderStatusBy()", null)
					viewModel.updateUserInfo()
					handleAliPayResultCount = 0
					viewModel.handelAliPayResult = true
				}
			}
		}
	}

	override fun safeClearHistory() {
		lifecycleScope.launch {
			fragment.withStarted {
				webView.clearHistory()
			}
		}
	}

	override fun safeClearCache() {
		lifecycleScope.launch {
			fragment.withStarted {
				webView.clearCache(true)
			}
		}
	}

	override fun safeRequestPerms(perms: Int) {
		lifecycleScope.launch {
			fragment.withStarted {
				pageConfig.viewAction.requestPerms(perms)
			}
		}
	}

	private val chromeClient = object : WebChromeClientAboveFive(fragment, { pageConfig.viewAction.preRequestPerms(it) }) {

		override fun onReceivedTitle(webView: WebView?, title: String?) {
			lifecycleScope.launch { handleReceivedTitle(title) }
		}

		override fun onPermissionRequest(request: PermissionRequest) {
			val host = request.origin?.host
			// The page shown now may have been reached from the first url by a link or a redirect.
			val pageHosts = setOf(Uri.parse(getCurrentUrl()).host, Uri.parse(pageConfig.url).host)
			if (host != null && host in pageHosts) request.grant(request.resources) else request.deny()
		}

		override fun onJsAlert(view: WebView, url: String?, message: String, result: JsResult): Boolean {
			// Confirms at once and returns true, so no dialog is shown and the page's alert call
			// returns immediately.
			result.confirm()
			return true
		}

		override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
			// The view is recorded even if the WebView's parent is not a ViewGroup and the view is
			// never added.
			fullscreenView = view
			val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			layoutParams.bottomMargin = SizeUtils.dp2px(24f)
			(webView.parent as? ViewGroup)?.addView(view, layoutParams)
		}

		override fun onHideCustomView() {
			fullscreenView?.let {
				(webView.parent as? ViewGroup)?.removeView(it)
			}
			fullscreenView = null
		}
	}

	init {
		// Registered with the fragment as lifecycle owner, so back presses reach safeGoBack only
		// while the fragment is at least started.
		val backListener = object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() = safeGoBack()
		}
		fragment.requireActivity().window.setFormat(PixelFormat.TRANSLUCENT)
		fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment, backListener)
	}

	private val webViewClient = object : WebViewClient() {

		override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
			if (UrlProtocol.isCallAndroid(request?.url)) true else super.shouldOverrideUrlLoading(view, request)

		//在webviewclient的shouldInterceptRequest中拦截请求
		override fun shouldInterceptRequest(webView: WebView?, request: WebResourceRequest?): WebResourceResponse? {
			val uri = request?.url
			// Requests to host "dihost" are served from the app's assets; for example,
			// "/img/a.png" maps to the asset "img/a.png".
			if (uri != null && uri.host == "dihost") {
				val assetPath = uri.path?.removePrefix("/")
				if (assetPath != null) {
					return getWebResourceResponse(assetPath)
				}
			}
			return super.shouldInterceptRequest(webView, request)
		}

		private fun getWebResourceResponse(assetPath: String): WebResourceResponse? {
			return try {
				WebResourceResponse("image/png", "UTF-8", context.assets.open(assetPath))
			} catch (e: Throwable) {
				// A null response makes the WebView fetch the request itself.
				null
			}
		}

		override fun onPageFinished(webView: WebView?, url: String?) {
			// Launched in the fragment's lifecycle scope, so the suspending handler is cancelled
			// when the fragment is destroyed.
			lifecycleScope.launch { handlePageFinished(webView, url) }
		}
	}
}
