/*
 * Same confirm flow as PromptDialog, with its own layout and keys plus a third button that closes
 * without answering. showPrompt stores the four optional strings in the arguments, onCreate reads
 * them, and onViewCreated applies the non-null ones. OK and Cancel go through action, which sends
 * true or false under KEY_REQUEST and dismisses. The dismiss button skips the result, so a
 * listener may get no answer at all.
 */
package com.melnorel.dxui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.melnorel.dxui.databinding.DialogPrompt2Binding
import com.melnorel.dxui.fragment.setGlobalFragmentResult

class PromptDialog2 : BaseDialog() {
    private var _binding: DialogPrompt2Binding? = null
    /**
     * Valid only while the view exists; onDestroyView nulls the backing field.
     */
    private val binding get() = _binding!!

    private var prompt: String? = null//提示文字
    private var positive: String? = null//确定按钮文字
    private var negative: String? = null//取消按钮文字
    private var title: String? = null//标题

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prompt = arguments?.getString(KEY_PROMPT)//提示文字
        positive = arguments?.getString(KEY_POSITIVE)//确定按钮文字
        negative = arguments?.getString(KEY_NEGATIVE)//取消按钮文字
        title = arguments?.getString(KEY_TITLE)//标题
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPrompt2Binding.inflate(inflater, container, false)
        binding.butOk.setOnClickListener { action(true) }
        binding.butCancel.setOnClickListener { action(false) }
        // Closes without calling setGlobalFragmentResult, so callers must treat getting no result
        // as a possible outcome.
        binding.butDismiss.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prompt?.let {
            binding.txtPrompt.text = it
        }
        positive?.let { binding.butOk.text = it }
        negative?.let { binding.butCancel.text = it }
        title?.let { binding.promptTitle.text = it }
    }

    private fun action(positive: Boolean) {
        // The result bundle reuses KEY_REQUEST as its entry name; pressing OK gives a bundle where
        // getBoolean(KEY_REQUEST) is true.
        setGlobalFragmentResult(KEY_REQUEST, bundleOf(KEY_REQUEST to positive))
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val KEY_PROMPT = "com.melnorel.dxui.dialog.DialogPrompt2_key_prompt"
        private const val KEY_POSITIVE = "com.melnorel.dxui.dialog.DialogPrompt2_key_positive"
        private const val KEY_NEGATIVE = "com.melnorel.dxui.dialog.DialogPrompt2_key_negative"
        private const val KEY_TITLE = "com.melnorel.dxui.dialog.DialogPrompt2_key_title"

        /**
         * Listener key for this dialog. It is distinct from PromptDialog.KEY_REQUEST, so answers
         * from the two dialog types are not mixed.
         */
        const val KEY_REQUEST = "com.melnorel.dxui.dialog.DialogPrompt2_key_request"

        /**
         * @param prompt 弹窗提示文字
         * @param positive 确定按钮提示文字
         * @param negative 取消按钮提示文字
         * @param title 弹窗标题*/
        fun showPrompt(
            fm: FragmentManager,
            prompt: String? = null,
            positive: String? = null,
            negative: String? = null,
            title: String? = null,
        ) {
            PromptDialog2().apply {
                // Every text defaults to null, and each null leaves the layout's own text on that
                // view.
                arguments = bundleOf(
                    KEY_PROMPT to prompt,
                    KEY_POSITIVE to positive,
                    KEY_NEGATIVE to negative,
                    KEY_TITLE to title
                )
            }.show(fm, "PromptDialog2")
        }
    }
}
