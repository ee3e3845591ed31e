/*
 * Loading dialog with an optional prompt text that the user cannot cancel. showProgress puts the
 * text in the arguments and shows the dialog. onCreate copies the text into prompt, and
 * onViewCreated writes it to the view. The returned instance is the caller's handle for closing it
 * later.
 */
package com.melnorel.dxui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.melnorel.dxui.R
import com.melnorel.dxui.databinding.DialogProgressBinding

/**进度展示对话框*/
class ProgressDialog : BaseDialog() {

    private var _binding: DialogProgressBinding? = null
    private val binding get() = _binding!!

    private var prompt: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ProgressDialog)
        prompt = arguments?.getString(KEY_PROMPT)//提示文字
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prompt?.let {
            binding.txtPrompt.text = it
        }
        // Back presses and outside taps no longer close it, so it stays open until it is dismissed
        // from code.
        isCancelable = false
    }

    /**
     * Only stores the text. It appears on screen only if called after onCreate, which overwrites
     * prompt from the arguments, and before onViewCreated.
     */
    fun setPrompt(prompt: String?) {
        this.prompt = prompt
    }

    fun showDialog(fm: FragmentManager) {
        show(fm, "ProgressDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val KEY_PROMPT = "com.melnorel.douxiang.dialog.LoadingDialog_key_prompt"

        /**@param prompt 提示文字
         * */
        fun showProgress(fm: FragmentManager, prompt: String? = null): ProgressDialog {
            return ProgressDialog().apply {
                // The prompt goes in even when it is null; onCreate then reads null and the
                // layout's default text stays.
                arguments = bundleOf(KEY_PROMPT to prompt)
                showDialog(fm)
            }
        }

    }

}
