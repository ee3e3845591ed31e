/*
 * Builds a voice-chat entry screen from two header prompt images, an endless carousel of speaker
 * voices and a start button. The pager's current page is folded back into Speaker.fontNameList by
 * modulo. The result is kept in local state and reported through onChangeSpeaker, so scrolling,
 * not tapping, picks the voice. Each page is scaled, shifted and rounded in graphicsLayer
 * according to its signed distance from the current page. The button hands a block to
 * model.useAiCheck, and that block navigates to AiAudioConversation with the voice last stored by
 * the carousel.
 */
package com.lanlalor.nft.main.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.zIndex

import com.lanlalor.nft.R
import com.lanlalor.nft.ali.FontName
import com.lanlalor.nft.ali.Speaker
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.components.IconImg
import com.lanlalor.nft.components.LoopPager
import com.lanlalor.nft.ext.useAiCheck
import com.lanlalor.nft.router.AiAudioConversation
import com.lanlalor.nft.router.RouterArg

import kotlin.math.absoluteValue

@Composable
fun AiAudioScreen(
    model: HomeViewModel,
    onChangeSpeaker: (FontName) -> Unit = {},
    onNavigate: (RouterArg) -> Unit = {},
) {
    val fontNameList = Speaker.fontNameList
    // Starts as ZhiYu and is overwritten by the first snapshotFlow emission. The start button
    // reads this state rather than the pager.
    var fontName by remember { mutableStateOf(FontName.ZhiYu) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconImg(
                modifier = Modifier.size(205.dp, 32.dp),
                id = R.drawable.ic_conversation_audio_prompt_1
            )
            IconImg(
                modifier = Modifier
                    .padding(start = 59.dp)
                    .size(30.dp),
                id = R.drawable.ic_conversation_audio_prompt_2
            )
        }
        BoxWithConstraints(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
        ) {
            // Side padding that leaves each page 280dp wide and centred. For example, a maxWidth
            // of 360dp gives 40dp per side, so neighbouring pages peek in.
            val pagerPadding = (maxWidth - 280.dp) / 2
            // 28dp, ten percent of the page width, is the shift a neighbour gets when it is fully
            // shrunk. It is converted to pixels because translationX is measured in pixels.
            val translationWhenSmall = 280.dp * 0.1f
            val translationWhenSmallPx = with(LocalDensity.current) { translationWhenSmall.roundToPx() }

            // A thousand copies of the list make the pager feel endless. With 5 voices there are
            // 5000 virtual pages.
            val loopState = rememberPagerState { fontNameList.size * 1000 }
            LaunchedEffect(loopState) {
                snapshotFlow {
                    loopState.currentPage
                }.collect {
                    // Maps a virtual page back to a voice. With 5 voices, page 2503 becomes index
                    // 3.
                    val safeIndex = it % fontNameList.size
                    fontName = fontNameList[safeIndex]
                    // Runs each time currentPage changes, including the initial value, so the
                    // caller hears about the starting voice too.
                    onChangeSpeaker(fontName)
                }
            }
            LoopPager(
                bannerSize = fontNameList.size,
                pagerState = loopState,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp),
                contentPadding = PaddingValues(horizontal = pagerPadding),
            ) { index, page ->
                val fontName = fontNameList[index]
                // The current page gets zIndex 1 so it draws above the shrunken neighbours that
                // are translated under its edges.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer {
                            // Signed distance in pages from the scroll position. It is 0 for the
                            // centred page, positive for pages to the left and negative for pages
                            // to the right.
                            val pageOffset =
                                (loopState.currentPage - page) + loopState.currentPageOffsetFraction
                            
                            // Apply scale effect
                            val scaleFactor = 0.9f
                            // A distance of 0 gives scale 1, a distance of 0.5 gives 0.95, and a
                            // distance of 1 or more stays at 0.9.
                            val scale = lerp(
                                start = scaleFactor,
                                stop = 1f,
                                fraction = 1f - pageOffset.absoluteValue.coerceIn(0f, 1f)
                            )
                            scaleX = scale
                            scaleY = scale

                            // Apply translation effect to fill the gaps
                            val smallProgress = (1f - scale) / 0.1f
                            // smallProgress runs from 0 at full size to 1 at scale 0.9. At scale
                            // 0.95 the page moves half of translationWhenSmallPx.
                            var dynamicTranslation = smallProgress * translationWhenSmallPx
                            // Right-hand pages are pushed left and left-hand pages right. Both
                            // move toward the centre page to close the gap their shrinking opened.
                            if (pageOffset < 0f) {
                                dynamicTranslation = -dynamicTranslation
                            }
                            translationX = dynamicTranslation

                            // corner
                            val corner = 24.dp * (1f - pageOffset.absoluteValue)
                            shape = RoundedCornerShape(max(0.dp, corner))
                            // Without clip the shape would only be recorded and the image would
                            // not be cropped to the rounded corners.
                            clip = true
                        }
                        .zIndex(if (loopState.currentPage == page) 1f else 0f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The voice artwork fills the whole page.
                    IconImg(
                        modifier = Modifier.fillMaxSize(),
                        id = fontName.icon,
                    )
                    // This frame overlay is drawn over the artwork and sized to the 280x400dp
                    // page.
                    IconImg(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .size(280.dp, 400.dp)
                            .graphicsLayer {
                                val pageOffsetFraction =
                                    loopState.currentPage - page + loopState.currentPageOffsetFraction
                                // The frame shows only while the page is within 0.1 of a page from
                                // the current position, so it appears once scrolling nearly
                                // settles.
                                alpha = if (pageOffsetFraction.absoluteValue <= 0.1f) 1f else 0f
                            },
                        id = R.drawable.ic_conversation_audio_font_name_frame
                    )
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            StartAudioBut(
                modifier = Modifier.align(Alignment.Center),
            ) {
                // onNavigate is passed to useAiCheck as well as used inside the block, which opens
                // the conversation with the stored fontName.
                model.useAiCheck(onNavigate) {
                    onNavigate(AiAudioConversation(fontName))
                }
            }
        }
    }
}

/**
 * A fixed 240x52dp button with a horizontal cyan-to-green gradient, an icon and a bold label. Its
 * click is attached through debounceClick.
 */
@Composable
fun StartAudioBut(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    val gradients = listOf(
        Color(0xFF55FFD8),
        Color(0xFF66FF81)
    )
    Box(
        modifier = modifier
            .size(240.dp, 52.dp)
            .background(
                brush = Brush.horizontalGradient(gradients),
                shape = RoundedCornerShape(12.dp)
            )
            .debounceClick(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconImg(
                modifier = Modifier.size(20.dp),
                id = R.drawable.ic_conversation_audio_start
            )
            // The label reads "start conversation", in dark text on the gradient.
            Text(
                text = "开启对话",
                color = Color(0xFF12151C),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
