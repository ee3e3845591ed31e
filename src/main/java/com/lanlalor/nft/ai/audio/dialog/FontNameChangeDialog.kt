/*
 * A translucent full-screen dialog where the user picks an AI voice from a four-column grid and
 * sets the speaking speed with a slider. The fragment collects the current voice from the
 * activity-scoped ConversationViewModel and passes it to FontNameChangeScreen. Tapping a voice
 * sends AudioAction.ChangeSpeaker through viewModel.audioAccept, and the highlight moves only when
 * audioFontName emits the new value back. Speed edits stay in local state and are written back
 * with setSpeakerSpeed only when the screen leaves composition. SpeakerSpeedSlider rounds each raw
 * slider value up to one decimal before passing it on.
 */
package com.lanlalor.nft.ai.audio.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.blankj.utilcode.util.LogUtils
import com.lanlalor.nft.R
import com.lanlalor.nft.ai.AudioAction
import com.lanlalor.nft.ai.ConversationViewModel
import com.lanlalor.nft.ai.audio.AudioConversationSpeakerChange
import com.lanlalor.nft.ali.FontName
import com.lanlalor.nft.ali.Speaker
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.components.BgBox
import com.lanlalor.nft.components.IconImg
import com.smarttoolfactory.slider.ColorfulSlider
import com.smarttoolfactory.slider.MaterialSliderDefaults
import com.smarttoolfactory.slider.SliderBrushColor
import dagger.hilt.android.AndroidEntryPoint
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@AndroidEntryPoint(DialogFragment::class)
class FontNameChangeDialog : Hilt_FontNameChangeDialog() {

    /**
     * Scoped to the host activity, so voice and speed changes made here land in the same
     * ConversationViewModel the activity reads.
     */
    private val viewModel: ConversationViewModel by activityViewModels()

    companion object {
        fun show(fm: FragmentManager) {
            FontNameChangeDialog().show(fm, "FontNameChangeDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no frame and a translucent theme, the default dialog chrome is gone and the Compose
        // content draws its own background.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, which runs
        // the DisposableEffect in FontNameChangeScreen and saves the chosen speed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // ZhiYu is shown as selected until the flow's first emission arrives.
            val fontName by viewModel.audioFontName.collectAsStateWithLifecycle(initialValue = FontName.ZhiYu)
            FontNameChangeScreen(viewModel, onQuit = ::dismiss, selectedItem = fontName)
        }
    }
}

@Composable
fun FontNameChangeScreen(
    viewModel: ConversationViewModel,
    onQuit: () -> Unit = {},
    selectedItem: FontName = FontName.ZhiYu
) {
    val fontNameList = Speaker.fontNameList
    // The initial value -1f marks the speed as not yet loaded, and the LaunchedEffect below skips
    // any value that is not positive.
    val speakerSpeedState = viewModel.speakerSpeed.collectAsStateWithLifecycle(initialValue = -1f)
    // This local copy drives the slider and the label, starting at 1f, so dragging does not write
    // to the ViewModel on every change.
    val speakerSpeed = remember { mutableFloatStateOf(1f) }
    // This runs again each time the collected speed changes. If the flow emits 1.5, the local
    // state becomes 1.5, while the placeholder -1 is ignored.
    LaunchedEffect(key1 = speakerSpeedState.value) {
        if (speakerSpeedState.value > 0f) {
            speakerSpeed.floatValue = speakerSpeedState.value
        }
    }
    // Keyed on Unit, so it is set up once. On dispose it pushes the last local speed to the
    // ViewModel, and that is the only point where the speed is saved.
    DisposableEffect(Unit) {
        onDispose { viewModel.setSpeakerSpeed(speakerSpeed.floatValue) }
    }
    BgBox(
        Modifier
            .fillMaxWidth()
            .height(410.dp),
        model = R.drawable.ic_ai_audio_speaker_change_bg
    ) {
        Column(
            Modifier
                .statusBarsPadding()
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(410.dp)
                .padding(horizontal = 16.dp),
        ) {
            // The header's click is wired to onQuit, which dismisses the dialog.
            AudioConversationSpeakerChange(Modifier.align(Alignment.CenterHorizontally), selectedItem, onClick = onQuit)
            Text(
                text = "选择AI声音",
                modifier = Modifier.padding(top = 16.dp),
                color = Color.White,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp,
            )
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Cells are built by index, and each one sends a ChangeSpeaker action without
                // changing selectedItem locally.
                items(fontNameList.size) {
                    val fontName = fontNameList[it]
                    FontNameItem(fontName, selectedItem) {
                        viewModel.audioAccept.invoke(AudioAction.ChangeSpeaker(fontName))
                    }
                }
            }
            Row(
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = "选择音速",
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp,
                )
                Spacer(Modifier.weight(1f))
                // This shows the raw Float text, so 1.0 appears as "1.0" and 1.3 as "1.3".
                Text(
                    text = speakerSpeed.floatValue.toString(),
                    color = Color(0xFF33FFD0),
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp,
                )
            }
            SpeakerSpeedSlider(
                Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(), speakerSpeed.floatValue
            ) {
                // Only the local state is updated here, and the ViewModel gets the value when the
                // screen is disposed.
                speakerSpeed.floatValue = it
            }
        }
    }
}

@Composable
fun FontNameItem(
    name: FontName = FontName.ZhiYu,
    selectedName: FontName = FontName.ZhiYu,
    onClick: () -> Unit = {},
) {
    val selectedModifier = Modifier
        .background(Color(0x0F33FFD0), shape = RoundedCornerShape(12.dp))
        .border(1.dp, Color(0xFF33FFD0), shape = RoundedCornerShape(12.dp))
    val unselectedModifier = Modifier
        .background(Color(0x1ACCDDFF), shape = RoundedCornerShape(12.dp))
    // The selected cell gets a translucent tint plus a 1dp accent border, and every other cell
    // gets only a faint background.
    val modifier = if (name != selectedName) unselectedModifier else selectedModifier
    val titleTextColor = if (name == selectedName) Color(0xFF33FFD0) else Color.White
    // debounceClick comes after the vertical padding, so the click area is the padded inner region
    // of the cell.
    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(0.95f)
            .then(modifier)
            .padding(vertical = 8.dp)
            .debounceClick(onClick = onClick)
    ) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            IconImg(Modifier.padding(horizontal = 18.dp), id = name.avatar)
            Text(
                text = name.title,
                color = titleTextColor,
                fontWeight = FontWeight.Medium,
                fontSize = 12.sp
            )
        }
    }
}

@Composable
fun SpeakerSpeedSlider(
    modifier: Modifier = Modifier,
    speed: Float = 1.0f,
    onValueChange: (value: Float) -> Unit = {},
) {
    //直接指定格式
    val decimalFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
    // CEILING rounds up to one decimal, so 1.23 becomes "1.3" and 0.5 stays "0.5". The "#.#"
    // pattern drops a trailing zero, so 1.0 becomes "1", which parses back to 1.0f.
    decimalFormat.roundingMode = RoundingMode.CEILING
    val colors = listOf(Color(0xFF55FFD8), Color(0xFF66FF81))
    // The slider limits speed to between 0.5 and 2.
    val range = 0.5f..2f

    val activeTrackColor =
        SliderBrushColor(brush = Brush.horizontalGradient(colors))
    val inactiveTrackColor = SliderBrushColor(color = Color(0x1ACCDDFF))
    val sliderColors = MaterialSliderDefaults.materialColors(
        thumbColor = SliderBrushColor(Color.White),
        activeTrackColor = activeTrackColor,
        inactiveTrackColor = inactiveTrackColor,
    )

    // Each raw value is logged, formatted with the rounding rule above and parsed back, so the
    // caller only ever receives one-decimal values.
    val valueChange: (value: Float) -> Unit = remember(decimalFormat, onValueChange) {
        { value ->
            LogUtils.d(value)
            val format = decimalFormat.format(value)
            // Locale.US fixes the decimal separator as '.', which lets toFloat parse the formatted
            // text.
            onValueChange(format.toFloat())
        }
    }
    // The thumb position follows the speed argument, so it moves only when the caller feeds the
    // updated value back.
    ColorfulSlider(
        value = speed,
        onValueChange = valueChange,
        modifier = modifier,
        valueRange = range,
        trackHeight = 4.dp,
        thumbRadius = 12.dp,
        colors = sliderColors,
    )
}
