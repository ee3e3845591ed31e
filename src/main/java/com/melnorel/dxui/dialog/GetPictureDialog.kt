/*
 * Bottom dialog that lets the user get a picture and returns it to whoever listens on a request
 * key. showPictureDialog puts the key in the arguments. onAttach reads the key and builds a
 * TakePicture tied to this fragment. Both buttons call its request. Its onGotPicture callback
 * sends the URI and path under the Picture keys, then closes the dialog.
 */
package com.melnorel.dxui.dialog

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.melnorel.dxui.databinding.DialogGetPictureBinding
import com.melnorel.dxui.fragment.setGlobalFragmentResult
import com.melnorel.dxui.util.TakePicture

class GetPictureDialog : BottomDialog() {

    private var _binding: DialogGetPictureBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; it throws
     * if read outside that span.
     */
    private val binding get() = _binding!!

    private var requestKey: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requestKey = arguments?.getString(KEY_REQUEST) ?: ""
        // Built here, before onCreateView runs, so the lateinit field is already set by the time
        // the buttons can first be clicked.
        takePicture = object : TakePicture(this) {

            override fun onGotPicture(uri: Uri, picture: String) {
                setGlobalFragmentResult(requestKey, Bundle().apply {
                    putString(Picture.KEY_PICTURE_PATH, picture)
                    putParcelable(Picture.KEY_PICTURE_URI, uri)
                })
                dismiss()
            }

        }
    }

    private lateinit var takePicture: TakePicture

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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
        _binding = null
    }

    companion object {

        private const val KEY_REQUEST = "com.melnorel.dxui.dialog_GetPictureDialog_key_request"

        /**
         * @param requestKey 会设置 Picture 相关信息回来
         * */
        fun showPictureDialog(fm: FragmentManager, requestKey: String = PICTURE_REQUEST) {
            GetPictureDialog().apply {
                // The key travels in the arguments, so it is still there when the fragment manager
                // recreates the dialog.
                arguments = bundleOf(KEY_REQUEST to requestKey)
            }.show(fm, "GetPictureDialog")
        }

        const val PICTURE_REQUEST = "com.melnorel.dxui.dialog_GetPictureDialog_picture_key"
    }
}
