/*
 * Shows a web page in a bottom dialog and refuses to show a second copy while one is up.
 * showDialog clears a shared flag before showing, and onDestroyView sets it back, so the flag
 * covers the dialog's view lifetime. The page URL and title come from the arguments bundle and are
 * bound to the web view once the view exists. Load callbacks then switch the empty view between
 * loading and content.
 */
package com.lanlalor.nft.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.navArgs
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxcore.ext.GlobalNav
import com.melnorel.dxcore.web.AppWebViewDialog
import com.melnorel.dxcore.web.bridge.ViewActionAdapter
import com.lanlalor.nft.R
import com.lanlalor.nft.action.GlobalNavImp
import com.lanlalor.nft.databinding.DialogBottomWebBinding
import com.lanlalor.nft.router.Web
import com.lanlalor.nft.web.WebFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 禁止重复展示
 */
@AndroidEntryPoint(AppWebViewDialog::class)
class BottomWebDialog : Hilt_BottomWebDialog() {

    @Inject
    lateinit var globalAction: GlobalAction

    override val globalNav: GlobalNav by lazy {
        GlobalNavImp(this, viewModel, globalAction)
    }

    companion object {
        /**
         * Shared by every instance through the companion; false while a dialog shown by showDialog
         * still has its view.
         */
        private var canBeShow = true

        fun showDialog(fm: FragmentManager, web: Web) {
            if (canBeShow) {
                canBeShow = false
                BottomWebDialog().apply {
                    arguments = web.toArg()
                }.show(fm, BottomWebDialog::class.simpleName)
            }
        }
    }

    private var _binding: DialogBottomWebBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Parsed from the arguments bundle that showDialog fills with web.toArg().
     */
    private val args: WebFragmentArgs by navArgs()

    private val viewAction = object : ViewActionAdapter() {
        override fun onLoadedWebUrl() {
            binding.emptyView.showLoadingView()
        }

        override fun urlLoadFinished(view: WebView?, url: String?) {
            binding.emptyView.showContentView()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomWebDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI(binding)
    }


    private fun bindUI(binding: DialogBottomWebBinding) {
        bindWebView(
            binding.webView, args.routerArg.url, args.routerArg.title,
            viewAction = viewAction
        ) {
            // Callback passed to bindWebView; it closes the dialog.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset here so the next showDialog call can show a dialog again.
        canBeShow = true
        _binding = null
    }
}
