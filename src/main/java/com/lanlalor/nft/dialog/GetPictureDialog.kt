/*
 * A bottom sheet that offers a photo, a file pick or cancel. The take-photo and pick-file buttons
 * both call request() on the same TakePicture helper. That helper is built in onAttach, bound to
 * this fragment, and dismisses the dialog as soon as a picture arrives. The cancel button just
 * dismisses.
 */
package com.lanlalor.nft.dialog

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melnorel.dxui.databinding.DialogGetPictureBinding
import com.melnorel.dxui.dialog.BottomDialog
import com.melnorel.dxui.util.TakePicture

/**
 * 让用户拍照或者从相册选照片弹出的界面
 */
class GetPictureDialog : BottomDialog() {
    private var _binding: DialogGetPictureBinding? = null
    private val binding get() = _binding!!

    private lateinit var takePicture: TakePicture

    /**
     * The helper is built here, so it exists before onCreateView wires the buttons. The lateinit
     * field would throw if request() ran before attachment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        takePicture = object : TakePicture(this@GetPictureDialog) {
            override fun onGotPicture(uri: Uri, picture: String) {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogGetPictureBinding.inflate(inflater, container, false)
        binding.butCancel.setOnClickListener { dismiss() }
        binding.butTakePic.setOnClickListener { takePic() }
        binding.butTakeFile.setOnClickListener { takePicFile() }
        return binding.root
    }

    private fun takePic() {
        takePicture.request()
    }

    private fun takePicFile() {
        takePicture.request()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held after the view is gone.
        _binding = null
    }
}
