/*
 * Shows a loading dialog that cannot be cancelled, with an animated GIF and an optional prompt.
 * showProgress stores the prompt in the arguments, shows the dialog and returns it so the caller
 * can dismiss it later. onCreate reads the prompt back, and onViewCreated sets the text and starts
 * the GIF through Glide.
 */
package com.lanlalor.nft.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.melnorel.dxui.dialog.BaseDialog
import com.lanlalor.nft.R
import com.lanlalor.nft.databinding.DialogNftProgressBinding

/**
 * @desc : 加载进度弹窗
 */
class ProgressDialog : BaseDialog() {

    private var _binding: DialogNftProgressBinding? = null
    private val binding: DialogNftProgressBinding
        get() = checkNotNull(_binding)

    /**
     * Null when no prompt was passed. The layout's own text is then left in place.
     */
    private var prompt: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TransparentProgressDialog)
        arguments?.let {
            prompt = it.getString(KEY_PROMPT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogNftProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prompt?.let {
            binding.txtPrompt.text = it
        }

        Glide.with(binding.vGif)
            .load(R.raw.loading)
            .into(binding.vGif)

        // Back presses and taps outside do not close the dialog. Only a dismiss call from the
        // caller does.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val KEY_PROMPT = "com.lanlalor.nft.dialog.LoadingDialog_key_prompt"
        fun showProgress(fm: FragmentManager, prompt: String? = null): ProgressDialog {
            val dialog = ProgressDialog()
            val args = Bundle()
            // A null prompt still stores the key. getString then returns null, and onViewCreated
            // skips setting the text.
            args.putString(KEY_PROMPT, prompt)
            dialog.arguments = args
            // The same tag is used on every call. Calling this twice shows two separate dialogs.
            dialog.show(fm, "LoadingDialog")
            return dialog
        }
    }
}
