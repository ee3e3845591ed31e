/*
 * Plays a URL in a PlayerView hosted through AndroidView, using one ExoPlayer remembered for the
 * composition. Each new non-empty url sets a fresh media item and prepares it; a null or empty url
 * leaves the current item in place. The factory attaches the same player instance to the view.
 */
package com.lanlalor.nft.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** Plays [url] in a media3 PlayerView; the player is released when it leaves the composition. */
@Composable
fun VideoPlayer(modifier: Modifier = Modifier, url: String?) {
    val context = LocalContext.current
    val player = remember { ExoPlayer.Builder(context).build() }
    LaunchedEffect(url) { if (!url.isNullOrEmpty()) player.run { setMediaItem(MediaItem.fromUri(url)); prepare() } }
    DisposableEffect(player) { onDispose { player.release() } }
    AndroidView(factory = { PlayerView(it).apply { this.player = player } }, modifier = modifier)
}
