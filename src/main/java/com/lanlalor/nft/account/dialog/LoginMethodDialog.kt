package com.lanlalor.nft.account.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import com.melnorel.dxui.dialog.BottomDialog
import com.lanlalor.nft.dialog.BottomWebDialog
import com.lanlalor.nft.router.Web
import com.lanlalor.nft.router.navigateRouter

class LoginMethodDialog : BottomDialog() {

    companion object {
        fun show(fm: FragmentManager) {
            LoginMethodDialog().show(fm, "LoginMethodDialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LoginMethodScreen(
                    navigate = { navigateRouter(it) },
                    dismiss = this@LoginMethodDialog::dismiss,
                    showAgreement = this@LoginMethodDialog::showAgreement
                )
            }
        }
    }

    private fun showAgreement(url: String) {
        // The child manager makes the agreement sheet belong to this dialog, so it is removed when
        // this dialog goes.
        BottomWebDialog.showDialog(childFragmentManager, Web(url = url))
    }
}
