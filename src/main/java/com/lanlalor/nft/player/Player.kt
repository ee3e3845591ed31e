/*
 * Extension helpers: one loads, prepares and starts a URI on an ExoPlayer; the other plays or
 * pauses any Player.
 */
package com.lanlalor.nft.player

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

fun ExoPlayer.mediaItemPlay(uri: String?) {
    // A null or empty URI is ignored, so the current item keeps playing.
    if (!uri.isNullOrEmpty()) {
        val mediaItem = MediaItem.fromUri(uri)
        setMediaItem(mediaItem)
        prepare()
        play()
    }
}

fun Player.playControl(isPlay: Boolean) {
    if (isPlay) {
        // 如果已经播放结束，则从头开始播放
        if (playbackState == Player.STATE_ENDED) {
            seekTo(0)
        }
    }
    playWhenReady = isPlay
}
