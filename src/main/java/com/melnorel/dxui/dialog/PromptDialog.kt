/*
 * Confirm dialog with an optional prompt, title and button texts, which reports the user's choice.
 * showPrompt packs the four strings into the arguments, and onCreate reads them. onViewCreated
 * puts each non-null string on its view and otherwise keeps the layout's text. Either button calls
 * action, which sends a Boolean under the fixed KEY_REQUEST and then closes the dialog. Because
 * the key is fixed, every instance reports to the same listener key.
 */
package com.melnorel.dxui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.melnorel.dxui.databinding.DialogPromptBinding
import com.melnorel.dxui.fragment.setGlobalFragmentResult

/**展示提示信息对话框*/
class PromptDialog : BaseDialog() {

    private var _binding: DialogPromptBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding.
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
        _binding = DialogPromptBinding.inflate(inflater, container, false)
        // Listeners are set here, before onViewCreated applies the texts; OK sends true and Cancel
        // sends false.
        binding.butOk.setOnClickListener { action(true) }
        binding.butCancel.setOnClickListener { action(false) }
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
        // The Boolean is stored under KEY_REQUEST inside the bundle too, so a listener reads
        // getBoolean(KEY_REQUEST); for example, Cancel gives false.
        setGlobalFragmentResult(KEY_REQUEST, bundleOf(KEY_REQUEST to positive))
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val KEY_PROMPT = "com.melnorel.dxui.dialog.DialogPrompt_key_prompt"
        private const val KEY_POSITIVE = "com.melnorel.dxui.dialog.DialogPrompt_key_positive"
        private const val KEY_NEGATIVE = "com.melnorel.dxui.dialog.DialogPrompt_key_negative"
        private const val KEY_TITLE = "com.melnorel.dxui.dialog.DialogPrompt_key_title"

        /**
         * Public so callers can register for the result. It differs from PromptDialog2's key, so
         * the two dialogs' answers do not mix.
         */
        const val KEY_REQUEST = "com.melnorel.dxui.dialog.DialogPrompt_key_request"

        fun showPrompt(
            fm: FragmentManager,
            prompt: String? = null,
            positive: String? = null,
            negative: String? = null,
            title: String? = null,
        ) {
            PromptDialog().apply {
                // Null arguments stay null in the bundle, so getString returns null and the
                // layout's default text shows.
                arguments = bundleOf(
                    KEY_PROMPT to prompt,
                    KEY_POSITIVE to positive,
                    KEY_NEGATIVE to negative,
                    KEY_TITLE to title
                )
            }.show(fm, "DialogPrompt")
        }
    }

}
