/*
 * Shows the picture gallery as a Compose screen inside a full-screen fragment. The fragment reads
 * its navigation arguments, passes the picture list and start index to GalleryScreen, and sends
 * every route the screen requests back through navigateRouter.
 */
package com.lanlalor.nft.picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import com.melnorel.dxui.base.FullFragment
import com.lanlalor.nft.router.RouterArg
import com.lanlalor.nft.router.navigateRouter

class PictureGalleryFragment : FullFragment() {

    private val args by navArgs<PictureGalleryFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is released when this fragment's view
            // is torn down.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // args is a lazy delegate that is first read here, during composition. It builds
                // the arguments from the fragment's Bundle, so a missing or null routerArg throws
                // at this point.
                GalleryScreen(::onRute, args.routerArg.pictures, args.routerArg.startIndex)
            }
        }
    }

    private fun onRute(arg: RouterArg) {
        navigateRouter(arg)
    }
}
