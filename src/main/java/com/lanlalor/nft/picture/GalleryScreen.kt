/*
 * Shows a full-screen, swipeable gallery of pictures in which each page can be pinch-zoomed and
 * panned. GalleryScreen hosts a HorizontalPager whose pages are PicturePage instances. While a
 * page is at scale 1, its gesture handler passes each horizontal drag step to the pager through
 * onHorizontalScroll. When the pointers lift, it reports the summed drag through onChangePage, so
 * the pager settles on a neighbouring page or back on the current one. Scale, offset and the drag
 * total live in remembered state for each page, and a tap on a page routes BackArg just like the
 * back action.
 */
package com.lanlalor.nft.picture

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.LogUtils
import com.lanlalor.nft.base.click
import com.lanlalor.nft.components.AppScaffold
import com.lanlalor.nft.components.Picture
import com.lanlalor.nft.router.BackArg
import com.lanlalor.nft.router.RouterArg
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun GalleryScreen(
    onRoute: (RouterArg) -> Unit,
    pictures: List<String> = emptyList(),
    startIndex: Int = 0,
) {
    AppScaffold(
        onBack = { onRoute(BackArg) },
        backgroundColor = Color.Black
    ) {
        // The page count is read lazily from pictures.size, so an empty list gives a pager with no
        // pages.
        val pagerState = rememberPagerState { pictures.size }

        // Keyed on both startIndex and pictures, so a new list or index moves the pager again,
        // without animation.
        LaunchedEffect(key1 = startIndex, key2 = pictures) {
            pagerState.scrollToPage(startIndex)
        }

        val density = LocalDensity.current
        // A finished drag must exceed this many pixels to change page, so at density 3 it is 144
        // px.
        val scrollLimit = density.run { 48.dp.roundToPx() }
        val scope = rememberCoroutineScope()
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
        ) {
            val picture = pictures[it]
            PicturePage(
                modifier = Modifier
                    .fillMaxSize()
                    .click {
                        onRoute(BackArg)
                    },
                model = picture,
                onHorizontalScroll = { delta ->
                    scope.launch {
                        // A drag to the right gives a positive pan, and the sign is flipped for
                        // the pager, so a right drag scrolls toward earlier pages. Each step
                        // launches its own coroutine.
                        pagerState.scrollBy(-delta.toFloat())
                    }
                },
                onChangePage = { delta ->
                    LogUtils.d("totalScroll: $delta")
                    scope.launch {
                        // With a limit of 144 px, a total of -200 (a left drag) targets the next
                        // page, while +100 snaps back to this page.
                        if (abs(delta) > scrollLimit) {
                            val newPage = if (delta < 0) {
                                it + 1
                            } else {
                                it - 1
                            }.run {
                                // Clamping keeps drags past the first or last page on a valid
                                // index.
                                if (this < 0) {
                                    0
                                } else {
                                    this
                                }
                            }.run {
                                if (this > pictures.lastIndex) {
                                    pictures.lastIndex
                                } else {
                                    this
                                }
                            }
                            pagerState.animateScrollToPage(newPage)
                        } else {
                            // Short drags animate back to the page that handled the gesture,
                            // undoing the partial scroll fed in during the drag.
                            pagerState.animateScrollToPage(it)
                        }
                    }
                }
            )
        }
    }
}

@Composable
fun PicturePage(
    modifier: Modifier = Modifier,
    model: Any? = null,
    onHorizontalScroll: (delta: Int) -> Unit = {},
    onChangePage: (totalScroll: Int) -> Unit = {},
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        val density = LocalDensity.current
        val maxWidthPx = density.run { maxWidth.roundToPx() }
        val maxHeightPx = density.run { maxHeight.roundToPx() }
        val scale = remember {
            mutableFloatStateOf(1f)
        }
        val offset = remember {
            mutableStateOf(IntOffset.Zero)
        }
        // Horizontal pan in pixels for the current gesture, added to only while the picture is not
        // zoomed.
        val totalScroll = remember {
            mutableIntStateOf(0)
        }
        Picture(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    awaitEachGesture {
                        awaitFirstDown()
                        // Reset on each new press, so onChangePage sees only this gesture's drag.
                        totalScroll.intValue = 0
                        do {
                            val event = awaitPointerEvent()
                            // Scale never drops below the fitted size. For example, 1.5 pinched by
                            // 0.5 gives 0.75, which is raised to 1.
                            val newScale = (scale.floatValue * event.calculateZoom()).coerceAtLeast(1f)
                            val pan = event.calculatePan()
                            scale.floatValue = newScale
                            if (newScale > 1f) {
                                // Zoomed in: pan the picture within its scaled bounds
                                val maxOffset = ((newScale - 1f) * maxWidthPx / 2).roundToInt()
                                // The allowed offset is half the extra scaled size on each side,
                                // so a width of 1000 px at scale 2 allows ±500 px.
                                val maxOffsetY = ((newScale - 1f) * maxHeightPx / 2).roundToInt()
                                offset.value = IntOffset(
                                    (offset.value.x + pan.x.roundToInt()).coerceIn(-maxOffset, maxOffset),
                                    (offset.value.y + pan.y.roundToInt()).coerceIn(-maxOffsetY, maxOffsetY)
                                )
                            } else {
                                // Not zoomed: forward the horizontal drag to the pager
                                offset.value = IntOffset.Zero
                                val delta = pan.x.roundToInt()
                                totalScroll.intValue += delta
                                onHorizontalScroll(delta)
                            }
                            event.changes.forEach { change ->
                                if (change.positionChanged()) {
                                    // Moved changes are consumed so that the pager's own drag
                                    // detection, which sees these events after this handler,
                                    // leaves them alone.
                                    change.consume()
                                }
                            }
                        } while (event.changes.any { change -> change.pressed })
                        // Runs once per gesture after every pointer lifts. If the picture stayed
                        // zoomed, the total is 0 and the pager just re-settles on this page.
                        onChangePage(totalScroll.intValue)
                    }
                }
                .offset {
                    // The lambda form reads the state during layout, so panning does not recompose
                    // the picture.
                    offset.value
                }
                .graphicsLayer {
                    // graphicsLayer scales around the centre by default, which matches the
                    // symmetric offset bounds above.
                    scaleX = scale.floatValue
                    scaleY = scale.floatValue
                },
            scale = ContentScale.Fit,
            model = model
        )
    }
}
