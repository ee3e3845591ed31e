/*
 * Hosts the video screen as a Compose view in a Hilt-injected fragment. It shares one view model
 * scoped to the main navigation graph and turns route requests from the screen into navigation.
 */
package com.lanlalor.nft.main.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.lanlalor.nft.R
import com.lanlalor.nft.router.navigateRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class VideoFragment : Hilt_VideoFragment() {
    /**
     * Scoped to the main_navigation graph, so every fragment in that graph that asks this way gets
     * the same instance.
     */
    private val viewModel: VideoViewModel by hiltNavGraphViewModels(R.id.main_navigation)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VideoScreen(viewModel) {
                    // Each route that the screen emits is handed to navigateRouter from this
                    // fragment.
                    navigateRouter(it)
                }
            }
        }
    }

}
