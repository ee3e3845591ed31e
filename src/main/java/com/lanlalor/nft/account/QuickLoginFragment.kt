/*
 * Hosts a Compose quick-login screen inside a fragment, giving it a view model shared across the
 * login navigation graph plus callbacks for navigating and for showing agreement pages. The screen
 * reports a destination code that navigate turns into going back, staying put or an animated move,
 * while agreement URLs open in a bottom web dialog.
 */
package com.lanlalor.nft.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.melnorel.dxui.base.FullFragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.melnorel.dxcore.action.GlobalAction
import com.lanlalor.nft.R
import com.lanlalor.nft.dialog.BottomWebDialog
import com.lanlalor.nft.ext.navigateUp
import com.lanlalor.nft.ext.toMainFragment
import com.lanlalor.nft.main.MainPage
import com.lanlalor.nft.router.Web
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates the Hilt_QuickLoginFragment base, which extends FullFragment and injects fields
 * when the fragment attaches.
 */
@AndroidEntryPoint(FullFragment::class)
class QuickLoginFragment : Hilt_QuickLoginFragment() {

    @Inject
    lateinit var globalAction: GlobalAction

    /**
     * Scoped to the login_navigation graph, so every fragment in that graph receives the same
     * AccountViewModel instance.
     */
    private val viewModel by hiltNavGraphViewModels<AccountViewModel>(R.id.login_navigation)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAppearanceLight = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the fragment's view lifecycle, so it is
            // disposed when the fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Fragment methods are passed as function references, so the screen stays unaware
                // of fragments.
                QuickLoginScreen(viewModel, ::navigate, ::showAgreement)
            }
        }
    }

    // -1 goes back, 0 stays, any other value is a destination id
    fun navigate(dest: Int) {
        if (dest == -1) {
            navigateUp()
        } else if (dest != 0) {
            navigateWithAnim(dest)
        }
    }

    fun showAgreement(url: String) {
        // Using childFragmentManager ties the dialog to this fragment's lifecycle.
        BottomWebDialog.showDialog(childFragmentManager, Web(url = url))
    }

    private fun goHome() {
        toMainFragment(
            globalAction,
            MainPage.Home.id
        )
    }
}
