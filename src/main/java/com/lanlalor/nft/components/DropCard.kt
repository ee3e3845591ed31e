/*
 * Renders a stack of four swipeable cards over a cyclic list of banner items, where only the front
 * card can be dragged and dropping it sends that card to the back with a new item. DropBanner owns
 * the list indices and one shared DragState, and draws a DropCardItem for each Card layer. Every
 * card reads that shared state to scale, shift and raise itself as the drag progresses. Each
 * DropCardItem also keeps its own DropState and runs it through updateDropTransitionData: drag end
 * picks Cancel or Drop, a 400 ms animation runs, and when its progress reaches 1 the card reports
 * DragState.None or DragState.ExchangeLevel. ExchangeLevel makes every card take a new level and
 * makes DropBanner advance the dropped card's index by four.
 */
package com.lanlalor.nft.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateIntOffset
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.lanlalor.nft.base.click
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * banner receives the item, the card's current level and the shared drag progress (0 to 1) as its
 * alpha argument. levels must hold at least four entries, because DropCardItem indexes up to
 * levels[3]. onDrag reports true while the front card is being dragged and false when the finger
 * lifts. onDropped gets the item that has moved to the front after a drop.
 */
@Composable
fun DropBanner(
    modifier: Modifier = Modifier,
    width: Dp = 64.dp,
    height: Dp = 16.dp,
    showShadow: Boolean = true,
    banners: List<Any?> = listOf(),
    levels: List<CardLevel> = listOf(
        CardLevel.Level1(),
        CardLevel.Level2(),
        CardLevel.Level3(),
        CardLevel.Level4(),
    ),
    startIndex: Int = 0,
    onDrag: (Boolean) -> Unit = {},
    onDropped: (Any?) -> Unit = {},
    banner: @Composable (o: Any?, level: CardLevel, alpha: Float) -> Unit,
) {
    // repeat a short list until there are at least four banners to cycle through
    val data = if (banners.size < 4 && banners.isNotEmpty()) {
        mutableListOf<Any?>().also {
            // Whole copies are appended, so the result can pass four: three banners give six
            // entries, while one or two give four. An empty list skips this branch and stays
            // empty.
            while (it.size < 4) {
                it.addAll(banners)
            }
        }
    } else {
        banners
    }

    // Start indices wrap around the list size. With no banners the cards show null banners
    // through getOrNull.
    var banner1Index by remember { mutableStateOf(startIndex % max(data.size, 1)) }
    var banner2Index by remember { mutableStateOf((startIndex + 1) % max(data.size, 1)) }
    var banner3Index by remember { mutableStateOf((startIndex + 2) % max(data.size, 1)) }
    var banner4Index by remember { mutableStateOf((startIndex + 3) % max(data.size, 1)) }

    // remember above only keeps the first indices, so this sets all four again from startIndex
    // whenever a new banners list arrives.
    LaunchedEffect(banners) {
        banner1Index = startIndex % max(data.size, 1)
        banner2Index = (startIndex + 1) % max(data.size, 1)
        banner3Index = (startIndex + 2) % max(data.size, 1)
        banner4Index = (startIndex + 3) % max(data.size, 1)
    }

    var dragState by remember {
        mutableStateOf<DragState>(DragState.None)
    }
    // Restarts on each change of the shared drag state and turns it into callbacks and, on an
    // exchange, into new list positions.
    LaunchedEffect(dragState) {
        when (val state = dragState) {
            DragState.None -> {
                // no-op
            }

            is DragState.Dragging -> {
                onDrag(true)
            }

            is DragState.Dragged -> {
                onDrag(false)
            }

            is DragState.ExchangeLevel -> {
                // The dropped card moves behind the other three, so its index jumps four ahead and
                // wraps at the end of data. With six entries and indices 3, 4, 5, 0 for Layer1 to
                // Layer4, dropping Layer1 gives 3 > 5 - 4, so the new index is 3 + 4 - 6 = 1, the
                // entry after Layer4's 0. The next layer in the cycle becomes the front card, and
                // its item goes to onDropped.
                when (state.droppedCard) {
                    Card.Layer1 -> {
                        banner1Index = if (banner1Index <= data.lastIndex - 4) {
                            banner1Index + 4
                        } else {
                            banner1Index + 4 - data.size
                        }
                        onDropped(data.getOrNull(banner2Index))
                    }

                    Card.Layer2 -> {
                        banner2Index = if (banner2Index <= data.lastIndex - 4) {
                            banner2Index + 4
                        } else {
                            banner2Index + 4 - data.size
                        }
                        onDropped(data.getOrNull(banner3Index))
                    }

                    Card.Layer3 -> {
                        banner3Index = if (banner3Index <= data.lastIndex - 4) {
                            banner3Index + 4
                        } else {
                            banner3Index + 4 - data.size
                        }
                        onDropped(data.getOrNull(banner4Index))
                    }

                    Card.Layer4 -> {
                        banner4Index = if (banner4Index <= data.lastIndex - 4) {
                            banner4Index + 4
                        } else {
                            banner4Index + 4 - data.size
                        }
                        // Layer4 wraps round to Layer1, which becomes the front card after Layer4
                        // drops.
                        onDropped(data.getOrNull(banner1Index))
                    }
                }
            }
        }
    }

    // Children are added from Layer4 up to Layer1, but the stacking comes from each card's zIndex,
    // which follows its level. All four cards write to the same dragState through onDrag.
    Box(modifier = modifier) {
        DropCardItem(
            card = Card.Layer4,
            levels = levels,
            width = width,
            height = height,
            dragState = dragState,
            showShadow = showShadow,
            onDrag = {
                dragState = it
            }
        ) { scale, level ->
            banner(data.getOrNull(banner4Index), level, scale)
        }

        DropCardItem(
            card = Card.Layer3,
            levels = levels,
            width = width,
            height = height,
            dragState = dragState,
            showShadow = showShadow,
            onDrag = {
                dragState = it
            }
        ) { scale, level ->
            banner(data.getOrNull(banner3Index), level, scale)
        }

        DropCardItem(
            card = Card.Layer2,
            levels = levels,
            width = width,
            height = height,
            dragState = dragState,
            showShadow = showShadow,
            onDrag = {
                dragState = it
            }
        ) { scale, level ->
            banner(data.getOrNull(banner2Index), level, scale)
        }

        DropCardItem(
            card = Card.Layer1,
            levels = levels,
            width = width,
            height = height,
            dragState = dragState,
            showShadow = showShadow,
            onDrag = {
                dragState = it
            }
        ) { scale, level ->
            banner(data.getOrNull(banner1Index), level, scale)
        }
    }
}

/**
 * rotateAngleLimit is the tilt in degrees reached once the card is dragged a full screen width
 * sideways.
 */
@Composable
fun BoxScope.DropCardItem(
    card: Card,
    levels: List<CardLevel>,
    width: Dp = 64.dp,
    height: Dp = 16.dp,
    dragState: DragState = DragState.None,
    rotateAngleLimit: Float = 45.0f,
    showShadow: Boolean = true,
    onDrag: (DragState) -> Unit,
    content: @Composable (scale: Float, level: CardLevel) -> Unit
) {
    // The starting level comes from the card's levelIndex. After that it only changes on an
    // exchange below, and remember keeps it across recompositions.
    var level by remember { mutableStateOf(levels[card.levelIndex]) }
    // All four cards get the same dragState, so they transform together: scale follows drag
    // progress and holds at 1 until the exchange or a cancelled drop resets it to 0.
    val scale = when (dragState) {
        DragState.None -> 0f

        is DragState.Dragging -> dragState.distance

        is DragState.Dragged -> 1f

        is DragState.ExchangeLevel -> 0f
    }
    // The new level depends only on which card was dropped and which card this is. Following the
    // cycle Layer1, Layer2, Layer3, Layer4, Layer1, the card after the dropped one takes
    // levels[0], the next takes levels[1] and so on, while the dropped card takes levels[3].
    // Dropping Layer2, for example, gives Layer3 0, Layer4 1, Layer1 2 and Layer2 3.
    if (dragState is DragState.ExchangeLevel) {
        level = levels[when (dragState.droppedCard) {
            Card.Layer1 -> when (card) {
                Card.Layer4 -> 2
                Card.Layer3 -> 1
                Card.Layer2 -> 0
                Card.Layer1 -> 3
            }

            Card.Layer2 -> when (card) {
                Card.Layer4 -> 1
                Card.Layer3 -> 0
                Card.Layer2 -> 3
                Card.Layer1 -> 2
            }

            Card.Layer3 -> when (card) {
                Card.Layer4 -> 0
                Card.Layer3 -> 3
                Card.Layer2 -> 2
                Card.Layer1 -> 1
            }

            Card.Layer4 -> when (card) {
                Card.Layer4 -> 3
                Card.Layer3 -> 2
                Card.Layer2 -> 1
                Card.Layer1 -> 0
            }
        }]
    }
    val density = LocalDensity.current
    val widthPx = with(density) { width.toPx() }
    val heightPx = with(density) { height.toPx() }
    // A drag counts as complete once either axis moves one card width. With width 64.dp at density
    // 3, that is 192 px.
    val distanceLimit = widthPx
    // Screen width in pixels, used to turn horizontal drag into a tilt.
    val screenWidth: Float =
        1f * with(density) { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }

    // dragOffset and dragAngle follow the finger, and exitOffset is the target a dropped card
    // slides to. dropState is this card's own release phase, separate from the shared dragState.
    var dragOffset by remember { mutableStateOf(IntOffset.Zero) }
    var dragAngle by remember { mutableStateOf(0f) }
    var exitOffset by remember { mutableStateOf(IntOffset.Zero) }
    var dropState by remember { mutableStateOf(DropState.None) }
    val transition = updateDropTransitionData(
        dropState = dropState,
        dragOffset = dragOffset,
        dragAngle = dragAngle,
        exitOffset = exitOffset
    )
    // Keyed on the animated progress, so this restarts on each new value but only acts when
    // progress lands on 1, the target of both Cancel and Drop. A cancelled card clears its pose
    // and sets the shared state back to None. A dropped card announces ExchangeLevel and moves to
    // Finished, whose progress target of 2 this effect ignores.
    LaunchedEffect(transition.progress.value) {
        when (transition.progress.value) {
            1f -> {
                // animation finished, reset drag state
                when (val state = dropState) {
                    DropState.Cancel,
                    DropState.Drop -> {
                        val exchange = state == DropState.Drop
                        if (state == DropState.Cancel) {
                            dragAngle = 0f
                            dragOffset = IntOffset.Zero
                            onDrag(DragState.None)
                        }
                        if (exchange) {
                            onDrag(DragState.ExchangeLevel(card))
                        }
                        dragOffset = IntOffset.Zero
                        dragAngle = 0f
                        dropState = if (exchange) DropState.Finished else DropState.None
                    }

                    else -> {
                        // no-op
                    }
                }
            }
        }
    }

    // Level values are blended by the shared drag progress. At scale 0 the card sits at its
    // level's resting values, and at scale 1 it adds the full transformScale and transformX.
    // zIndex also rises by up to 1.
    val scaleY = level.scaleY + level.transformScale * scale
    val translationX =
        with(density) { (level.translationX + level.transformX * scale).toPx() }
    val zIndex = level.zIndex + scale
    // With two colors, the shadow shifts from the first to the second as the drag progresses.
    // colors must hold at least one entry.
    val shadowColor = if (level.colors.size == 1) {
        level.colors[0]
    } else {
        lerp(level.colors[0], level.colors[1], scale)
    }

    // Only the card at Level1 accepts drags, and only while its release phase is None, so a card
    // animating away or back cannot be grabbed.
    var enableDrag by remember { mutableStateOf(level is CardLevel.Level1) }
    LaunchedEffect(level, dropState) {
        enableDrag = level is CardLevel.Level1 && dropState == DropState.None
    }
    // Every card clears its release phase when the exchange arrives. For the dropped card this
    // turns Finished back into None, which snaps its offset, angle and alpha back so it shows
    // again at its new level.
    if (dragState is DragState.ExchangeLevel) {
        dropState = DropState.None
    }
    // The drop target is straight down by the screen height in pixels, and it is recomputed on
    // each composition.
    exitOffset = IntOffset(0, with(density) { LocalConfiguration.current.screenHeightDp.dp.roundToPx() })

    // The corner radius equals the height parameter, which matches the shadow drawn in drawBehind.
    val shape = RoundedCornerShape(height)
    Surface(
        Modifier
            .fillMaxSize()
            .offset {
                // While idle, the card follows the finger. During and after release the animated
                // offset is added, and for Cancel that offset ends at -dragOffset, which brings
                // the card back to the centre.
                when (dropState) {
                    DropState.None -> dragOffset
                    DropState.Cancel, DropState.Drop, DropState.Finished -> dragOffset + transition.offset.value
                }
            }
            .align(Alignment.Center)
            .zIndex(zIndex)
            .graphicsLayer {
                this.scaleY = scaleY
                // Negated, so a positive translationX in a level shifts the card left.
                this.translationX = -translationX
                rotationZ = when (dropState) {
                    DropState.None -> dragAngle
                    DropState.Cancel, DropState.Drop, DropState.Finished -> dragAngle + transition.angle.value
                }
                // Alpha is 1 while idle or cancelling, and it fades to 0 during a drop.
                alpha = transition.alpha.value
            }
            .drawBehind {
                if (showShadow) {
                    drawRoundRect(
                        color = shadowColor,
                        cornerRadius = CornerRadius(heightPx)
                    )
                }
            }
            .pointerInput(Unit) {
                detectDragGestures(
                    onDragEnd = {
                        if (enableDrag && dropState == DropState.None) {
                            // check drag distance
                            val distance = calculateDragDistance(dragOffset, distanceLimit)
                            // Releasing before either axis reaches the limit is a cancel, while
                            // reaching it is a drop. Dragged holds the shared scale at 1 until the
                            // animation ends.
                            val cancel = distance < 1f
                            dropState = if (cancel) DropState.Cancel else DropState.Drop
                            onDrag(DragState.Dragged(cancel, card))
                        }
                    },
                    onDrag = { change, dragAmount ->
                        if (enableDrag) {
                            change.consume()
                            // Each move event's delta is rounded to whole pixels and added, so
                            // dragOffset is the total displacement since the card was last reset.
                            dragOffset += IntOffset(x = dragAmount.x.roundToInt(), y = dragAmount.y.roundToInt())
                            val distance = calculateDragDistance(dragOffset, distanceLimit)
                            // The tilt scales with horizontal drag against the screen width and is
                            // clamped to ±1. Dragging 270 px right on a 1080 px screen gives 0.25,
                            // or 11.25° with the default 45° limit.
                            val ratio = when {
                                abs(dragOffset.x) < screenWidth -> dragOffset.x / screenWidth
                                dragOffset.x < 0 -> -1f
                                else -> 1f
                            }
                            dragAngle =
                                ratio * rotateAngleLimit
                            onDrag(DragState.Dragging(distance))
                        }
                    }
                )
            },
        shape = shape,
        color = Color.Unspecified,
        contentColor = Color.Unspecified,
        tonalElevation = 8.dp
    ) {
        content(scale, level)
    }
}

/**
 * Builds four animations on one transition keyed by dropState. Moving to Cancel or Drop uses a 400
 * ms tween, and moving to None or Finished snaps, since finished is taken from the new target
 * state. Angle and offset are deltas added to the live drag pose: Cancel's targets of -dragAngle
 * and -dragOffset return the card to rest, while Drop doubles the tilt and slides the card by
 * exitOffset. Progress reaches 1 at the end of Cancel or Drop and 2 at Finished.
 */
@Composable
private fun updateDropTransitionData(
    dropState: DropState,
    dragOffset: IntOffset,
    dragAngle: Float,
    exitOffset: IntOffset,
): DropTransition {
    val transition = updateTransition(dropState, "dropState")
    val finished = dropState == DropState.None || dropState == DropState.Finished
    val angle = transition.animateFloat(
        transitionSpec = {
            if (finished) {
                snap(0)
            } else {
                tween(400)
            }
        },
        label = "angle"
    ) { state ->
        when (state) {
            DropState.None,
            DropState.Finished -> 0f

            DropState.Cancel -> -dragAngle
            DropState.Drop -> dragAngle
        }
    }
    val offset = transition.animateIntOffset(
        transitionSpec = {
            if (finished) {
                snap(0)
            } else {
                tween(400)
            }
        },
        label = "offset"
    ) { state ->
        when (state) {
            DropState.None,
            DropState.Finished -> IntOffset.Zero

            DropState.Cancel -> -dragOffset
            DropState.Drop -> exitOffset
        }
    }
    val alpha = transition.animateFloat(
        transitionSpec = {
            if (finished) {
                snap(0)
            } else {
                tween(400)
            }
        },
        label = "alpha"
    ) { state ->
        when (state) {
            DropState.None,
            DropState.Cancel -> 1f

            DropState.Drop,
            DropState.Finished -> 0f
        }
    }
    val progress = transition.animateFloat(
        transitionSpec = {
            if (finished) {
                snap(0)
            } else {
                tween(400)
            }
        },
        label = "progress"
    ) { state ->
        when (state) {
            DropState.None -> 0f
            DropState.Cancel,
            DropState.Drop -> 1f

            DropState.Finished -> 2f
        }
    }
    // remember keeps one DropTransition for each transition, and callers read the latest numbers
    // through each State's value.
    return remember(transition) {
        DropTransition(
            angle = angle,
            offset = offset,
            alpha = alpha,
            progress = progress
        )
    }
}

/**
 * The front level is fully opaque, Level2 uses the alpha argument, and deeper levels are hidden.
 * As DropBanner's banner, alpha is the drag progress, so the second card fades in as the front
 * card is pulled away.
 */
@Composable
fun BannerImage(
    o: Any? = null,
    level: CardLevel,
    alpha: Float = 0f,
    onClick: () -> Unit = {}
) {
    Picture(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                this.alpha = when (level) {
                    is CardLevel.Level1 -> 1f
                    is CardLevel.Level2 -> alpha
                    else -> 0f
                }
            }
            .click(onClick = onClick),
        scale = ContentScale.Crop,
        model = o
    )
}

// drag progress from 0 to 1, reaching 1 once the larger axis offset hits the limit
private fun calculateDragDistance(dragOffset: IntOffset, distanceLimit: Float): Float {
    // The larger axis counts. A diagonal drag of (96, -150) with a 192 px limit gives 150 / 192 ≈
    // 0.78.
    val distance = max(abs(dragOffset.x), abs(dragOffset.y))
    return if (distance < distanceLimit) {
        distance / distanceLimit
    } else {
        1f
    }
}
