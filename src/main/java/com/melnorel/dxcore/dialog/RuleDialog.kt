/*
 * Follows the same flow as BottomRuleDialog but uses the DialogTransparent style. It loads a rule
 * page into a WebView, shows a loading view until the page finishes, and closes when the button is
 * tapped. Callers create it through newInstance, whose arguments bundle carries the title and URL
 * that bindUI reads lazily. The binding is set in onCreateView and cleared in onDestroyView, so
 * binding is only valid between those two calls.
 */
package com.melnorel.dxcore.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.melnorel.dxcore.databinding.CoreDialogRuleDialogBinding
import com.melnorel.dxcore.ext.EmptyNav
import com.melnorel.dxcore.ext.GlobalNav
import com.melnorel.dxcore.web.AppWebViewDialog
import com.melnorel.dxcore.web.bridge.ViewActionAdapter
import com.melnorel.dxui.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Description: 规则弹窗
 */
@AndroidEntryPoint(AppWebViewDialog::class)
class RuleDialog: Hilt_RuleDialog() {

    private var _binding: CoreDialogRuleDialogBinding? = null
    /**
     * Non-null accessor. It throws NullPointerException when read outside the view lifetime.
     */
    private val binding: CoreDialogRuleDialogBinding get() = _binding!!

    private val title: String? by lazy { arguments?.getString(KEY_TITLE) }
    /**
     * Never null when the dialog is built by newInstance, because that method's url parameter is
     * non-null.
     */
    private val url: String? by lazy { arguments?.getString(KEY_URL) }

    override val globalNav: GlobalNav by lazy { EmptyNav }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the dialog window exists, which is when setStyle takes effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CoreDialogRuleDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, so binding is non-null here.
        bindUI(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Uses _binding because the page can finish after onDestroyView cleared it.
     */
    private val viewAction = object: ViewActionAdapter() {
        // Both parameters are ignored, so every call switches the empty view to content.
        override fun urlLoadFinished(webView: WebView?, url: String?) {
            _binding?.emptyView?.showContentView()
        }
    }

    private fun bindUI(binding: CoreDialogRuleDialogBinding) {
        binding.emptyView.showLoadingView()
        // The title and url come from the arguments. The named viewAction argument routes the
        // page-finished callback back to this dialog.
        bindWebView(binding.webView, url, title, viewAction = viewAction)
        binding.butIKnow.setOnClickListener { dismiss() }
    }

    companion object {

        private const val KEY_TITLE = "RuleDialog_key_title"
        private const val KEY_URL = "RuleDialog_key_url"

        /**
         * Passes values through arguments rather than constructor parameters, so they are kept
         * when the system re-creates the fragment from its saved arguments.
         */
        fun newInstance(title: String?, url: String): RuleDialog {
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_URL, url)
            val fragment = RuleDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
