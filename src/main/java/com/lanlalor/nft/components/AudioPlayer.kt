/*
 * Plays one audio URL through an ExoPlayer held in Compose and shows it as a small circular
 * play/pause button with a progress ring. AudioPlayer creates the player and links its listener,
 * pausing and release to the host lifecycle. It loads the URL whenever the URL changes and reports
 * two values through callbacks: whether a play button should show, and progress as a 0..1
 * fraction. AudioButtonPlayer stores both values in state, renders AudioPlayBut from them, and
 * sends that button's clicks back to the player.
 */
package com.lanlalor.nft.components

import androidx.annotation.OptIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import com.lanlalor.nft.R
import com.lanlalor.nft.base.debounceClick
import kotlinx.coroutines.delay
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

// Upper bound for the delay between two progress updates.
private const val AUDIO_MAX_UPDATE_INTERVAL_MS = 1_000L

@OptIn(UnstableApi::class)
@Composable
fun AudioPlayer(
    url: String? = null,
    onUiChange: (noPlay: Boolean) -> Unit = {},
    updateProgress: (Float) -> Unit = {},
    content: @Composable (Player) -> Unit = {}
) {
    // Keys the polling loop at the end of AudioPlayer; it is true only between ON_RESUME and
    // ON_PAUSE.
    val resumedState = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // remember keeps a single player across recompositions, and playWhenReady false stops
    // prepare() from starting playback on its own.
    val player = remember {
        ExoPlayer.Builder(context)
            .build()
            .apply { playWhenReady = false }
    }

    // Progress is position over duration, so 30_000 ms into a 120_000 ms track gives 0.25. Nothing
    // is reported while the duration is not positive, which avoids dividing by zero or by an
    // unknown length.
    val updateUi: () -> Unit = {
        if (player.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
            val currentPosition = player.currentPosition
            val duration = player.duration
            if (duration > 0 && currentPosition >= 0) {
                updateProgress((currentPosition.toFloat() / duration).coerceIn(0f, 1f))
            }
        }
    }

    val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            if (events.let { it.containsAny(Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED) }) {
                // Util.shouldShowPlayButton is true when playback is not under way (paused, ended,
                // idle or suppressed), and this drives the play/pause icon.
                onUiChange(Util.shouldShowPlayButton(player))
            }
            if (events.let { it.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_IS_PLAYING_CHANGED, Player.EVENT_AVAILABLE_COMMANDS_CHANGED, Player.EVENT_POSITION_DISCONTINUITY, Player.EVENT_TIMELINE_CHANGED) }) {
                updateUi()
            }
        }
    }

    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current

    // The key never changes, so the observer is registered once. Leaving the composition releases
    // the player.
    DisposableEffect(player) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // The listener is attached only between ON_START and ON_STOP, so UI callbacks stop
                // while the screen is hidden.
                Lifecycle.Event.ON_START -> player.addListener(playerListener)
                Lifecycle.Event.ON_PAUSE -> {
                    // Pausing playback and clearing resumedState together also end the progress
                    // loop.
                    player.pause()
                    resumedState.value = false
                }

                Lifecycle.Event.ON_RESUME -> resumedState.value = true
                Lifecycle.Event.ON_STOP -> player.removeListener(playerListener)
                Lifecycle.Event.ON_DESTROY -> player.release()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            player.release()
        }
    }

    // Reruns on each URL change. A null or empty URL leaves the current media item loaded.
    LaunchedEffect(url) {
        if (!url.isNullOrEmpty()) {
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
        }
    }

    content(player)

    // Periodically update the progress while the lifecycle is resumed.
    LaunchedEffect(resumedState.value) {
        while (resumedState.value) {
            updateUi()
            val currentPosition = player.currentPosition
            // Time left until the next half-second of playback position.
            val gap = 500L - currentPosition % 500L
            val delayTime = min(AUDIO_MAX_UPDATE_INTERVAL_MS, gap)
            val speed = player.playbackParameters.speed
            val adjustDelayTime = if (speed > 0) (delayTime / speed).roundToLong() else 1_000L
            delay(max(100L, min(adjustDelayTime, AUDIO_MAX_UPDATE_INTERVAL_MS)))
        }
    }
}

@Composable
fun AudioPlayBut(
    modifier: Modifier = Modifier,
    updateProgress: () -> Float = { 1f },
    doDelayBlock: () -> Unit = { },
    play: Boolean = false
) {
    val customColors: List<Color> = listOf(Color(0xFF55FFD8), Color(0xFF66FF81))
    // play is true when the player is stopped, so the play icon invites a tap.
    val icon =
        if (play) R.drawable.ic_audio_play else R.drawable.ic_audio_pause
    Box(
        modifier = modifier
            .size(18.dp)
            .debounceClick(true, 500L, doDelayBlock),
        contentAlignment = Alignment.Center,
    ) {
        CircularColorfulProgress(
            process = updateProgress,
            modifier = Modifier.fillMaxSize(),
            brush = Brush.sweepGradient(customColors),
            trackColor = Color(0x3366FF81),
            stroke = 1.dp
        )

        IconImg(
            modifier = Modifier.size(7.dp, 8.dp),
            id = icon
        )
    }
}

@Composable
fun AudioButtonPlayer(modifier: Modifier = Modifier, url: String? = null) {
    // True while the player is not playing, so a tap starts playback.
    val showPlayBut = remember { mutableStateOf(false) }
    // Written by the player's progress callback; AudioPlayBut reads it through a lambda instead of
    // a plain value.
    val playProgress = remember { mutableFloatStateOf(0f) }

    AudioPlayer(
        url = url,
        onUiChange = {
            showPlayBut.value = it
        },
        updateProgress = {
            playProgress.floatValue = it
        }
    ) {
        AudioPlayBut(
            modifier = modifier,
            updateProgress = {
                playProgress.floatValue
            },
            doDelayBlock = {
                if (showPlayBut.value) {
                    // Starting always seeks to the default position first, so a paused track
                    // restarts there rather than resuming mid-way.
                    if (it.isCommandAvailable(Player.COMMAND_SEEK_TO_DEFAULT_POSITION)) {
                        it.seekToDefaultPosition()
                    }
                    it.playWhenReady = true
                } else {
                    // While playing, a tap only pauses.
                    it.pause()
                }
            },
            play = showPlayBut.value
        )
    }
}
