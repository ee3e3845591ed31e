/*
 * Shows a bottom dialog with a title and a web page loaded from a URL, and its button closes it.
 * showRule stores the title and URL in the arguments, and the lazy properties read them on first
 * use. onCreateView binds the title. onViewCreated sets up the WebView, routes link loads by host
 * and loads the URL. Activity results are passed on to the chrome client.
 */
package com.lanlalor.nft.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import com.melnorel.dxcore.web.WebChromeClientAboveFive
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxui.dialog.BottomDialog
import com.lanlalor.nft.databinding.DialogCommonRuleBinding

/**
 * 规则弹窗
 */
class RuleDialog : BottomDialog() {

    companion object {
        private const val KEY_URL = "RuleDialog_key_url"
        private const val KEY_TITLE = "RuleDialog_key_title"

        fun showRule(fm: FragmentManager, title: String?, url: String) {
            val dialog = RuleDialog()
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_URL, url)
            dialog.arguments = args
            dialog.show(fm, "RuleDialog")
        }
    }

    private var _binding: DialogCommonRuleBinding? = null
    private val binding: DialogCommonRuleBinding
        get() = _binding!!

    /**
     * Lazy, so it is built once, on first use in onViewCreated or in onActivityResult.
     */
    private val webChromeClient: WebChromeClientAboveFive by lazy {
        WebChromeClientAboveFive(this)
    }

    private val title: String? by lazy {
        arguments?.getString(KEY_TITLE)
    }

    private val url: String? by lazy {
        arguments?.getString(KEY_URL)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogCommonRuleBinding.inflate(inflater, container, false)
        binding.tvTitle.text = title
        binding.butIKnow.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transparent color and the zero-alpha background drawable let the dialog's own
        // background show through the page.
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        val background = binding.webView.background
        background?.alpha = 0
        val settings: WebSettings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        settings.supportMultipleWindows()
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setDisplayZoomControls(false)
        settings.builtInZoomControls = true
        // 自适应屏幕
        settings.loadWithOverviewMode = true
        settings.loadsImagesAutomatically = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the request itself.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // The exact host is tested first because it also contains the shorter string of
                // the next branch. In that case the code calls the page's windowIosApp function
                // with a JSON object holding access_token and refresh_token, and consumes the
                // load.
                if (request?.url?.host == "com.lanlalor.ntf.windowApp") {
                    _binding?.webView?.loadUrl("javascript:windowIosApp(${JsonHelper.map2Json(mapOf("access_token" to "", "refresh_token" to ""))})")
                } else if (request?.url?.host?.contains("com.lanlalor.ntf") == true) {
                    return true
                } else {
                    // All other hosts get the default handling, which lets the WebView load them.
                    return super.shouldOverrideUrlLoading(view, request)
                }
                return true
            }
        }
        binding.webView.webChromeClient = webChromeClient
        // If the arguments hold no URL, no page is loaded.
        url?.let { binding.webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the chrome client only through this forward, and the request code is not
        // passed on.
        webChromeClient.onActivityResult(resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
