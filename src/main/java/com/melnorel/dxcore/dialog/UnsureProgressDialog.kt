/*
 * Hosts a Compose progress screen inside a BaseDialog fragment. showDialog puts the prompt into
 * the arguments bundle and then shows the fragment. onCreateView renders UnsureProgressScreen,
 * which reads that prompt and the openDialog state. The dismiss callback clears openDialog before
 * dismissing the fragment.
 */
package com.melnorel.dxcore.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import com.melnorel.dxui.dialog.BaseDialog

class UnsureProgressDialog : BaseDialog() {

    /**
     * This is read lazily on first composition, after showDialog has set the arguments; when the
     * key or the bundle is absent, it falls back to an empty string.
     */
    private val prompt: String by lazy {
        arguments?.getString(KEY_PROMPT) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is tied to this fragment's lifecycle, not the view's, so it is disposed
        // when the fragment is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@UnsureProgressDialog))
        setContent {
            UnsureProgressScreen(
                prompt = prompt,
                show = openDialog,
                onDismiss = {
                    openDialog = false
                    this@UnsureProgressDialog.dismiss()
                }
            )
        }
    }

    /**
     * This is Compose state, so setting it false recomposes the screen with show = false.
     */
    private var openDialog by mutableStateOf(true)

    companion object {

        private const val KEY_PROMPT = "UnsureProgressDialog_key_prompt"


        // Returns the dialog instance that is being shown, so callers can keep a reference to it.
        fun showDialog(
            fm: FragmentManager,
            prompt: String = "",
        ) = UnsureProgressDialog().apply {
            val bundle = Bundle()
            bundle.putString(KEY_PROMPT, prompt)
            arguments = bundle
            show(fm, "UnsureProgressDialog")
        }

    }
}
