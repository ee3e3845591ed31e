/*
 * Shows a consent dialog that the user cannot dismiss by tapping outside it. The OK button works
 * only once both the user-agreement and privacy-policy boxes are ticked. Confirming publishes a
 * true result under REQUEST_KEY and dismisses the dialog, while the cancel button exits the whole
 * app. Two clickable spans in the body text and two buttons open the matching agreement pages
 * through navigateRouter with a SimpleWeb target. Back presses are absorbed both at the activity
 * and at the dialog.
 */
package com.lanlalor.nft.splash

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.AppUtils
import com.melnorel.dxrepository.data.network.service.ApiService
import com.melnorel.dxui.fragment.setGlobalFragmentResult
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.R
import com.lanlalor.nft.databinding.DialogPrivacyPolicyBinding
import com.lanlalor.nft.router.SimpleWeb
import com.lanlalor.nft.router.navigateRouter

class PrivacyPolicyDialog : DialogFragment() {
    companion object {
        /**
         * Serves both as the result request key and as the key of the single boolean in the result
         * bundle.
         */
        const val REQUEST_KEY = "com.lanlalor.nft.splash.PrivacyPolicyDialog"
        fun showDialog(fm: FragmentManager) {
            PrivacyPolicyDialog().show(fm, "PrivacyPolicyDialog")
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: DialogPrivacyPolicyBinding? = null
    private val binding: DialogPrivacyPolicyBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PrivacyDialog)
        // Swallow back presses while this fragment is alive
        requireActivity().onBackPressedDispatcher.addCallback(this) {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inside this subclass the unqualified cancel() resolves to Dialog.cancel(), not the
        // fragment's private cancel(), so it closes the dialog rather than exiting the app.
        val dialog = object : Dialog(requireContext(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                super.onBackPressed()
                cancel()
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Returning true for KEYCODE_BACK consumes every back key event, so the key is not passed
        // on to the dialog's default handling.
        dialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPrivacyPolicyBinding.inflate(inflater, container, false)
        setClickSpan()
        binding.butCancel.setOnClickListener {
            cancel()
        }
        binding.butOk.setOnClickListener {
            ok()
        }
        binding.butUserAgreement.setOnClickListener {
            toUserPolicy()
        }
        binding.butPrivacyAgreement.setOnClickListener {
            toPrivacyPolicy()
        }
        // Both boxes share one listener, so OK follows their combined state; nothing sets it here,
        // so its initial enabled state comes from the layout.
        binding.userCb.setOnCheckedChangeListener(checkedChangeListener)
        binding.privacyCb.setOnCheckedChangeListener(checkedChangeListener)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the non-cancelable flag again once the view exists.
        dialog?.setCancelable(false)
    }

    /**
     * Created together with the fragment, but it reads binding only when a box changes, which
     * happens while the view exists.
     */
    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, _ ->
            binding.butOk.isEnabled = binding.userCb.isChecked && binding.privacyCb.isChecked
        }

    private fun ok() {
        // Checks both boxes again rather than relying on the button's enabled state.
        if (binding.userCb.isChecked && binding.privacyCb.isChecked) {
            setGlobalFragmentResult(REQUEST_KEY, bundleOf(REQUEST_KEY to true))
            dismiss()
        } else {
            ToastHelper.showShort("请阅读并同意")
        }
    }

    private fun cancel() {
        // Declining the agreements closes the application, not just this dialog.
        AppUtils.exitApp()
    }

    private fun setClickSpan() {
        // The string must contain both bracketed titles. Each span covers start to start+6, the
        // six characters of a title including its 《 and 》, so a title found at index 10 gets the
        // span 10 to 16.
        val txt = getString(R.string.dialog_privacy_policy_content_3)
        val ssb = SpannableString(txt)
        var start = txt.indexOf("《用户协议》")
        val ss1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                toUserPolicy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#FF1A1A1A")
                ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
        }
        ssb.setSpan(ss1, start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = txt.indexOf("《隐私政策》")
        val ss2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                toPrivacyPolicy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#FF1A1A1A")
                ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
        }
        ssb.setSpan(ss2, start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.txtAgreementContent.text = ssb
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        binding.txtAgreementContent.movementMethod = LinkMovementMethod.getInstance()
        binding.txtAgreementContent.highlightColor = Color.TRANSPARENT// 去除tv点击后的背景色
    }

    private fun toPrivacyPolicy() {
        // Opens the page under a title taken from resources, using the address that
        // ApiService.getAgreementPrivacy() returns.
        navigateRouter(
            SimpleWeb(
                getString(R.string.dialog_privacy_policy_privacy_agreement),
                ApiService.getAgreementPrivacy()
            )
        )
    }

    private fun toUserPolicy() {
        navigateRouter(
            SimpleWeb(
                getString(R.string.dialog_privacy_policy_user_agreement),
                ApiService.getAgreementUser()
            )
        )
    }

    @Suppress("unused")
    private fun toUsePolicy() {
        navigateRouter(
            SimpleWeb(
                getString(R.string.dialog_privacy_policy_use_agreement),
                ApiService.getAgreementUse()
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }
}
