/*
 * Hosts the Compose report screen inside a fragment, passing the fragment's navigateRouter as the
 * screen's route callback.
 */
package com.lanlalor.nft.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.lanlalor.nft.router.navigateRouter
import com.melnorel.dxui.base.FullFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_UserReportFragment, which extends FullFragment and injects this fragment.
 */
@AndroidEntryPoint(FullFragment::class)
class UserReportFragment : Hilt_UserReportFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UserReportScreen(onRute = this@UserReportFragment::navigateRouter)
            }
        }
    }
}
