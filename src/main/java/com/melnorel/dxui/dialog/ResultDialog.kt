/*
 * Shows a one-button result dialog. showResult puts the prompt and failure flag into the fragment
 * arguments, so they survive the fragment being recreated. onCreate reads them back, onCreateView
 * inflates the layout and sets the failure animation, and onViewCreated fills in the prompt. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.melnorel.dxui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.melnorel.dxui.R
import com.melnorel.dxui.databinding.DialogResultBinding

class ResultDialog : BaseDialog() {

    private var _binding: DialogResultBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private var prompt: String? = null
    private var isFailure = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prompt = arguments?.getString(KEY_PROMPT)
        // Compared with true so that missing arguments give false, which replaces the field's
        // initial true.
        isFailure = arguments?.getBoolean(KEY_RESULT) == true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogResultBinding.inflate(inflater, container, false)
        if (isFailure)
            // On success the lottie view is left as the layout inflated it.
            binding.lottieView.setAnimation(R.raw.anim_failure)
        binding.butOk.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null prompt leaves the layout's own text in place.
        prompt?.also { binding.txtPrompt.setText(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        private const val KEY_PROMPT = "com.melnorel.douxiang.dialog.ResultDialog_key_prompt"
        private const val KEY_RESULT = "com.melnorel.douxiang.dialog.ResultDialog_key_result"
        fun showResult(fm: FragmentManager, prompt: String? = null, isFailure: Boolean = true) {
            ResultDialog().apply {
                arguments = bundleOf(KEY_PROMPT to prompt, KEY_RESULT to isFailure)
            }.show(fm, "ResultDialog")
        }
    }
}
