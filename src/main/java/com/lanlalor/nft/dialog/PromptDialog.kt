/*
 * Shows a title and a prompt with close, cancel and OK buttons. All three buttons dismiss the
 * dialog, and OK then runs block. The texts and block come in through the constructor, and
 * showDialog adds the dialog under TAG.
 */
package com.lanlalor.nft.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.melnorel.dxui.dialog.BaseDialog
import com.lanlalor.nft.databinding.DialogNeedLoginBinding

/**
 * @des: 提示弹框
 */
class PromptDialog(private val title: String = "", private val prompt: String = "", private val block: () -> Unit = {}) :
    BaseDialog() {
    /**
     * The fragment manager recreates the dialog without its texts and block, so a restored one closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // The binding is a local variable, so no reference to the view remains after it is
        // destroyed.
        val viewBinding = DialogNeedLoginBinding.inflate(inflater, container, false)
        viewBinding.txtTitle.text = title
        viewBinding.txtPrompt.text = prompt
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.btnOk.setOnClickListener {
            dismiss()
            // block runs after dismiss has been requested, so it runs while the dialog is already
            // closing.
            block.invoke()
        }
        return viewBinding.root
    }

    fun showDialog(manager: FragmentManager) {
        show(manager, TAG)
    }

    companion object {
        /**
         * showDialog shows the dialog under this tag, so a FragmentManager lookup by this tag
         * finds it.
         */
        const val TAG = "NeedLoginDialog"
    }
}
