/*
 * Shows a pay-order prompt with a close icon and a confirm button. Confirm runs the optional
 * positive callback and then dismisses; close only dismisses. The binding is held only between
 * onCreateView and onDestroyView.
 */
package com.lanlalor.nft.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melnorel.dxui.dialog.BaseDialog
import com.lanlalor.nft.databinding.DialogNeedPayOrderBinding

/**
 * The callback comes in through the constructor and is not saved in the arguments. A dialog that
 * the fragment manager recreates has null here, so confirm then only dismisses.
 */
class NeedPayOrderDialog(
    private val positive: (() -> Unit)? = null
) : BaseDialog() {

    private var _binding: DialogNeedPayOrderBinding? = null
    private val binding: DialogNeedPayOrderBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogNeedPayOrderBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // The callback runs before dismiss is called.
            positive?.invoke()
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "NeedPayOrderDialog"
    }
}
