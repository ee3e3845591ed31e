/*
 * Hosts a Media3 PlayerView inside the toolbar scaffold, whose back action calls navigate with -1.
 * The passed-in player gets the uri and starts from the view factory, so pausing and releasing it
 * stay with the caller.
 */
package com.lanlalor.nft.video

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.lanlalor.nft.components.ToolBarScaffold

@Composable
fun PlayerScreen(navigate: (Int) -> Unit, player: Player, uri: String) {
    ToolBarScaffold(false, { navigate(-1) }) {
        AndroidView(
            factory = {
                PlayerView(it).apply {
                    this.player = player
                    controllerAutoShow = false
                    // This runs only when the factory builds the view, so a changed uri on
                    // recomposition is not loaded.
                    player.setMediaItem(MediaItem.fromUri(uri))
                    player.prepare()
                    player.play()
                }
            },
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
        )
    }
}
