/*
 * Shows a result dialog with an optional prompt text, and a failure animation when the result is a
 * failure. showResult packs both values into the arguments Bundle and onCreate reads them back.
 * onCreateView and onViewCreated then apply them to the binding, which exists only from view
 * creation until onDestroyView.
 */
package com.lanlalor.nft.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.melnorel.dxui.databinding.DialogResultBinding
import com.melnorel.dxui.dialog.BaseDialog
import com.lanlalor.nft.R

/**
 * 通用结果弹窗
 */
class ResultDialog : BaseDialog() {

    companion object {
        private const val KEY_PROMPT = "com.melnorel.douxiang.dialog.ResultDialog_key_prompt"
        private const val KEY_RESULT = "com.melnorel.douxiang.dialog.ResultDialog_key_result"

        fun showResult(
            fm: FragmentManager,
            prompt: String? = null,
            isFailure: Boolean = true
        ) {
            val dialog = ResultDialog()
            val args = Bundle()
            args.putString(KEY_PROMPT, prompt)
            args.putBoolean(KEY_RESULT, isFailure)
            dialog.arguments = args
            dialog.show(fm, "ResultDialog")
        }
    }

    private var _binding: DialogResultBinding? = null
    private val binding: DialogResultBinding
        get() = _binding!!

    private var prompt: String? = null
    private var isFailure: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prompt = arguments?.getString(KEY_PROMPT)
        // When there are no arguments, comparing with true makes isFailure false.
        isFailure = arguments?.getBoolean(KEY_RESULT) == true
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogResultBinding.inflate(inflater, container, false)
        // Only a failure changes the animation; otherwise the animation set in the layout stays.
        if (isFailure) {
            binding.lottieView.setAnimation(R.raw.anim_failure)
        }
        binding.butOk.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null prompt leaves the layout's own text in place.
        prompt?.let {
            binding.txtPrompt.text = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view; reading binding after this throws because of the
        // !! getter.
        _binding = null
    }


}
