/*
 * Builds the voice conversation screen, where a background box stacks a speaker selector at the
 * top, a status view in the middle, and a bottom column with a back button and a hold-to-talk
 * button. The entry composable collects the current voice name and audio state from the view model
 * as lifecycle-aware state and passes them down to stateless child composables as plain
 * parameters. A local flag opens the voice picker overlay, and the picker clears that flag through
 * its quit callback. Pressing and releasing the talk button reports true and then false through
 * the caller's speech callback.
 */
package com.lanlalor.nft.ai.audio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lanlalor.nft.R
import com.lanlalor.nft.ai.AudioAction
import com.lanlalor.nft.ai.ConversationViewModel
import com.lanlalor.nft.ai.audio.dialog.FontNameChangeScreen
import com.lanlalor.nft.ali.FontName
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.components.BgBox
import com.lanlalor.nft.components.IconImg
import com.lanlalor.nft.components.ApngImage
import com.lanlalor.nft.router.BackArg
import com.lanlalor.nft.router.RouterArg

@Composable
fun AudioConversationScreen(
    viewModel: ConversationViewModel,
    onRoute: (RouterArg) -> Unit = {},
    asrChange: (Boolean) -> Unit = {}
) {
    // Until the flows emit, the initial values shown here are used. Collection stops while the
    // lifecycle is below STARTED, so the screen shows the last collected values when it resumes.
    val fontName by viewModel.audioFontName.collectAsStateWithLifecycle(initialValue = FontName.ZhiYu)
    val audioState by viewModel.audioState.collectAsStateWithLifecycle(initialValue = AudioAction.State.None)
    // Picker visibility is screen-local and held with remember, so it survives recomposition but
    // not recreation of the composition.
    var setSpeaker by remember { mutableStateOf(false) }
    BgBox(
        modifier = Modifier.fillMaxSize(),
        model = R.drawable.ic_ai_audio_bg
    ) {
        // The selector only raises the flag. The voice itself is changed inside the picker, which
        // writes through the shared view model.
        AudioConversationSpeakerChange(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(16.dp),
            name = fontName,
            onClick = {
                setSpeaker = true
            },
        )
        AudioConversationState(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = 24.dp),
            state = audioState,
            name = fontName
        )
        // Bottom-aligned and full width, so the back icon and the talk button are centred
        // horizontally above the bottom padding.
        Column(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IconImg(
                modifier = Modifier
                    .size(60.dp)
                    .debounceClick {
                        onRoute(BackArg)
                    },
                id = R.drawable.ic_ai_audio_cancel
            )
            SpeechBut(
                modifier = Modifier
                    .padding(top = 48.dp)
                    .padding(horizontal = 32.dp),
                onChange = asrChange
            )
        }
        // Declared last in the Box so the picker draws above every other child. It leaves by
        // shrinking toward the top edge.
        AnimatedVisibility(
            visible = setSpeaker,
            enter = expandVertically(expandFrom = Alignment.Top) { fullHeight -> -fullHeight },
            exit = shrinkVertically(shrinkTowards = Alignment.Top)
        ) {
            // The current voice is passed as selectedItem so the picker can mark it. A new choice
            // comes back through viewModel.audioFontName, not through this call.
            FontNameChangeScreen(
                viewModel = viewModel,
                onQuit = {
                    setSpeaker = false
                },
                selectedItem = fontName
            )
        }
    }
}

@Composable
fun SpeechBut(
    modifier: Modifier = Modifier,
    onChange: (Boolean) -> Unit = {}
) {
    // The pressed gradient uses the same RGB values with alpha 0x80 (128 of 255, about half
    // opacity), so holding the button dims it instead of changing its hue.
    val normalBgList = listOf(Color(0xFF55FFD8), Color(0xFF66FF81))
    val pressedBgList = listOf(Color(0x8055FFD8), Color(0x8066FF81))
    // The same interaction source is given to clickable below. Pressed state therefore comes from
    // that modifier's touch handling and not from a separate gesture detector.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Keyed on isPressed, so onChange runs on every press and release; the first composition
    // (not pressed) is skipped, so no release reaches an engine that was never started.
    var wasPressed by remember { mutableStateOf(false) }
    LaunchedEffect(isPressed) {
        if (isPressed || wasPressed) onChange(isPressed)
        wasPressed = isPressed
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(46.dp)
            .background(
                brush = Brush.horizontalGradient(if (isPressed) pressedBgList else normalBgList),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {},
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "长按 说话",
            fontSize = 18.sp,
            color = Color(0xFF12151C),
            fontWeight = FontWeight.Bold
        )
    }
}


@Composable
fun AudioConversationSpeakerChange(
    modifier: Modifier = Modifier,
    name: FontName = FontName.ZhiYu,
    onClick: () -> Unit = {}
) {
    // The avatar, the name and the arrow share one debounced click target, so a tap anywhere on
    // the row opens the picker.
    Row(
        modifier = modifier
            .debounceClick(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconImg(
            modifier = Modifier.size(24.dp),
            id = name.avatar
        )
        Text(
            text = name.title,
            fontWeight = FontWeight.Medium,
            fontSize = 18.sp,
            color = Color.White
        )
        IconImg(
            modifier = Modifier.size(width = 10.dp, height = 7.dp),
            id = R.drawable.ic_ai_audio_switch
        )
    }
}


@Composable
fun AudioConversationState(
    modifier: Modifier = Modifier,
    state: AudioAction.State = AudioAction.State.Listening,
    name: FontName = FontName.ZhiYu
) {
    // Only Playing selects the speaking view. Any other state, None included, falls through to the
    // listening layout.
    val isPlaying = state == AudioAction.State.Playing
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isPlaying) {
            AudioConversationPlaying()
        } else {
            // The listening indicator is on only for Listening. For example, with None this
            // receives false, so only the avatar shows.
            AudioConversationListening(
                name = name,
                listening = state == AudioAction.State.Listening
            )
        }
    }
}


@Composable
fun AudioConversationListening(
    name: FontName = FontName.ZhiYu,
    listening: Boolean = false
) {
    // Hiding through graphicsLayer alpha instead of leaving the content out keeps the animation
    // and the label in the layout. The avatar and the text below it therefore keep their positions
    // when listening starts or stops.
    val contentAlpha = if (listening) 1f else 0f
    Box(
        contentAlignment = Alignment.Center
    ) {
        // The avatar has no alpha applied, so it stays visible in every non-playing state.
        IconImg(
            modifier = Modifier.size(110.dp),
            id = name.avatar
        )
        // At 220dp, twice the avatar's 110dp, and centred in the same Box, the animation surrounds
        // the avatar instead of covering only it.
        ApngImage(
            modifier = Modifier
                .size(220.dp)
                .graphicsLayer { alpha = contentAlpha },
            resId = R.raw.ai_audio_playing
        )
    }
    // Uses the same alpha as the animation, so the label and the ring appear and disappear
    // together.
    Row(
        modifier = Modifier
            .padding(top = 32.dp)
            .graphicsLayer { alpha = contentAlpha },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconImg(
            modifier = Modifier.size(22.dp),
            id = R.drawable.ic_ai_audio_mic
        )
        Text(
            text = "正在听取中",
            fontSize = 18.sp,
            color = Color.White,
            fontWeight = FontWeight.Medium
        )
    }

}

@Composable
fun AudioConversationPlaying() {
    // There is no wrapping container, so the calling Column stacks this animation and the label
    // below it vertically and centres them.
    ApngImage(
        modifier = Modifier.size(width = 160.dp, height = 70.dp),
        resId = R.raw.ai_audio_speaking
    )
    // Mirrors the listening label row, with the same icon, spacing and padding, so switching
    // between the states changes only the animation and the wording.
    Row(
        modifier = Modifier.padding(top = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconImg(
            modifier = Modifier.size(22.dp),
            id = R.drawable.ic_ai_audio_mic
        )
        Text(
            text = "正在讲话中",
            fontSize = 18.sp,
            color = Color.White,
            fontWeight = FontWeight.Medium
        )
    }

}
