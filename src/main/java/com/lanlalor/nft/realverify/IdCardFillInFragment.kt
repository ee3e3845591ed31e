package com.lanlalor.nft.realverify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanlalor.nft.router.RouterArg
import com.lanlalor.nft.router.navigateRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class IdCardFillInFragment : Hilt_IdCardFillInFragment() {
    /**
     * The ViewModel is scoped to this fragment, so it survives configuration changes.
     */
    private val viewModel: RealVerifyViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(requireContext()).apply {
            // Tied to the fragment's view lifecycle, so the composition is not disposed just because
            // the view detaches, and is disposed when the fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Screen navigation requests return through onRute and go to navigateRouter.
                IdCardFillInScreen(::onRute, viewModel)
            }
        }
    }

    private fun onRute(arg: RouterArg) {
        navigateRouter(arg)
    }
}
