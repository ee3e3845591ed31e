/*
 * Shows a full-screen, transparent dialog whose layout comes from view binding, which is inflated
 * in onCreateView and cleared in onDestroyView, so the binding is valid only between those calls.
 * Callers open it through the companion show, which stores the mobile number and login flag in the
 * arguments bundle that the dialog reads lazily. Success is published under KEY_REQUEST through
 * the global fragment result channel. Navigation goes through a GlobalNavImp built from the
 * injected GlobalAction.
 */
package com.lanlalor.nft.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxcore.ext.GlobalNav
import com.melnorel.dxcore.web.AppWebViewDialog
import com.melnorel.dxcore.web.bridge.ViewActionAdapter
import com.melnorel.dxui.fragment.setGlobalFragmentResult
import com.lanlalor.nft.R
import com.lanlalor.nft.action.GlobalNavImp
import com.lanlalor.nft.databinding.DialogCaptchaBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppWebViewDialog::class)
class CaptchaDialog : Hilt_CaptchaDialog() {

    private var _binding: DialogCaptchaBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    private val mobile: String? by lazy {
        arguments?.getString(KEY_MOBILE)
    }

    private val isLogin: Boolean by lazy {
        // Falls back to true only when there is no arguments bundle; show always stores this key,
        // so dialogs opened that way use the passed value.
        arguments?.getBoolean(KEY_LOGIN) ?: true
    }

    @Inject
    lateinit var globalAction: GlobalAction
    /**
     * Lazy, so globalAction is read on first access rather than at construction, when it has not
     * yet been injected.
     */
    override val globalNav: GlobalNav by lazy {
        GlobalNavImp(this, viewModel, globalAction)
    }

    private val accountViewModel by viewModels<AccountViewModel>()

    private val viewAction = object : ViewActionAdapter() {

    }

    companion object {
        private const val KEY_MOBILE = "CaptchaDialog.key_mobile"

        private const val KEY_LOGIN = "CaptchaDialog.key_login"

        const val KEY_REQUEST = "CaptchaDialog.key_request"

        /**
         * Private, so that callers go through show and the arguments are always set.
         */
        private fun newInstance(mobile: String?, isLogin: Boolean): CaptchaDialog {
            return CaptchaDialog().apply {
                arguments = bundleOf(KEY_MOBILE to mobile, KEY_LOGIN to isLogin)
            }
        }

        fun show(fm: FragmentManager, mobile: String?, isLogin: Boolean = true) {
            newInstance(mobile, isLogin).show(fm, "CaptchaDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, so the style is in place before the dialog window is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCaptchaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI(binding)
    }

    private fun bindUI(binding: DialogCaptchaBinding) {

    }

    private fun sendSuccessResult() {
        // Listeners for KEY_REQUEST receive a bundle whose entry under that same key is true.
        setGlobalFragmentResult(KEY_REQUEST, bundleOf(KEY_REQUEST to true))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so that the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }
}
