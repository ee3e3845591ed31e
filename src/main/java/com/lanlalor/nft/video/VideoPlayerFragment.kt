package com.lanlalor.nft.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.navArgs
import com.melnorel.dxui.base.FullFragment
import com.lanlalor.nft.ext.navigateUp

class VideoPlayerFragment : FullFragment() {

    private val args by navArgs<VideoPlayerFragmentArgs>()

    /**
     * Built on first use, which needs the fragment attached because of requireContext.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAppearanceLight = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition until the fragment's view is destroyed, not just until the
            // view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayerScreen(::navigate, player, args.routerArg.uri)
            }
        }
    }

    // -1 means navigate back
    private fun navigate(dest: Int) {
        // Codes other than -1 are ignored.
        when (dest) {
            -1 -> navigateUp()
        }
    }

    /**
     * Pauses when the fragment leaves the foreground; the player is freed with the fragment, since
     * the lazy player is never rebuilt.
     */
    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
