/*
 * Shows an image in a transparent dialog with no title, and opens a link in the browser when the
 * image is tapped. showLinkDialog goes through newInstance, which stores both URLs in the fragment
 * arguments. The lazy properties read them back on first use, so a recreated dialog still has
 * them. The view binding exists only between onCreateView and onDestroyView.
 */
package com.lanlalor.nft.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.melnorel.dxui.dialog.BaseDialog
import com.lanlalor.nft.R
import com.lanlalor.nft.databinding.DialogLinkBinding
import com.lanlalor.nft.ext.openBrowser
import com.lanlalor.nft.ui.binding.BindingDataAdapter

/**
 * @Description: 链接打开弹窗
 */
class LinkDialog : BaseDialog() {

    private var _binding: DialogLinkBinding? = null

    /**
     * Throws IllegalStateException if it is read before onCreateView or after onDestroyView.
     */
    private val binding: DialogLinkBinding
        get() = checkNotNull(_binding)

    /**
     * requireArguments throws if the dialog was created without arguments. newInstance always sets
     * them.
     */
    private val imgUrl by lazy {
        requireArguments().getString(KEY_IMG_URL)
    }

    private val linkUrl by lazy {
        requireArguments().getString(KEY_LINK_URL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogLinkBinding.inflate(inflater, container, false)

        binding.butDismiss.setOnClickListener { dismiss() }

        binding.imgLink.setOnClickListener {
            jumpLink()
        }
        BindingDataAdapter.setImageUrl(binding.imgLink, imgUrl)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy while it lives on.
        _binding = null
    }

    private fun jumpLink() {
        // Does nothing if the fragment is detached and context is null.
        context?.let {
            it.openBrowser(linkUrl)
        }
    }

    companion object {
        private const val KEY_IMG_URL = "LinkDialog_key_img_url"
        private const val KEY_LINK_URL = "LinkDialog_key_link_url"
        /**
         * Private, so callers must go through showLinkDialog.
         */
        private fun newInstance(imgUrl: String?, linkUrl: String?): LinkDialog {
            val args = Bundle().apply {
                putString(KEY_IMG_URL, imgUrl)
                putString(KEY_LINK_URL, linkUrl)
            }
            val dialog = LinkDialog()
            dialog.arguments = args
            return dialog
        }

        fun showLinkDialog(
            fm: FragmentManager, imgUrl: String?, linkUrl: String?
        ) {
            newInstance(imgUrl, linkUrl).apply {
                this.show(fm, "LinkDialog")
            }
        }
    }
}
