/*
 * Bottom-styled dialog that loads a rule page from a URL into a WebView and shows a loading state
 * until the page finishes. A button closes the dialog. newInstance stores the title and URL in the
 * fragment arguments, and the lazy title and url properties read them back when bindUI hands them
 * to bindWebView. The view binding lives from onCreateView to onDestroyView, and the viewAction
 * callback switches the empty view from loading to content when the page load ends.
 */
package com.melnorel.dxcore.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.melnorel.dxcore.databinding.CoreDialogBottomRuleDialogBinding
import com.melnorel.dxcore.ext.EmptyNav
import com.melnorel.dxcore.ext.GlobalNav
import com.melnorel.dxcore.web.AppWebViewDialog
import com.melnorel.dxcore.web.bridge.ViewActionAdapter
import com.melnorel.dxui.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Description: 底部规则弹窗
 */
@AndroidEntryPoint(AppWebViewDialog::class)
class BottomRuleDialog: Hilt_BottomRuleDialog() {

    private var _binding: CoreDialogBottomRuleDialogBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView. Only onCreateView and
     * onViewCreated read it, both inside that span.
     */
    private val binding: CoreDialogBottomRuleDialogBinding get() = _binding!!

    /**
     * Lazy, so the arguments are read on first use in bindUI. The value is null if the dialog was
     * built without newInstance.
     */
    private val title: String? by lazy { arguments?.getString(KEY_TITLE) }
    private val url: String? by lazy { arguments?.getString(KEY_URL) }

    /**
     * Supplies EmptyNav as the GlobalNav that this dialog exposes to its base class.
     */
    override val globalNav: GlobalNav by lazy { EmptyNav }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog window is created, for the transparent bottom
        // style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog_Transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CoreDialogBottomRuleDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held after the view is gone.
        _binding = null
    }

    /**
     * Uses _binding because the page can finish after onDestroyView cleared it. It swaps the loading state for
     * the content once the page finishes.
     */
    private val viewAction = object: ViewActionAdapter() {
        override fun urlLoadFinished(webView: WebView?, url: String?) {
            _binding?.emptyView?.showContentView()
        }
    }

    private fun bindUI(binding: CoreDialogBottomRuleDialogBinding) {
        // The loading view shows first. viewAction replaces it with the content once the page load
        // finishes.
        binding.emptyView.showLoadingView()
        bindWebView(binding.webView, url, title, viewAction = viewAction)
        binding.butIKnow.setOnClickListener { dismiss() }
    }

    companion object {

        /**
         * These key strings are the same as RuleDialog's. They only need to match between
         * newInstance and the lazy readers in this class.
         */
        private const val KEY_TITLE = "RuleDialog_key_title"
        private const val KEY_URL = "RuleDialog_key_url"

        fun newInstance(title: String?, url: String): BottomRuleDialog {
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_URL, url)
            val fragment = BottomRuleDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
