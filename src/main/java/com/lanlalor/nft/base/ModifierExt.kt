/*
 * Compose modifier helpers for clicks without ripple feedback, time-debounced clicks, and drawing
 * a drawable resource stretched behind content.
 */
package com.lanlalor.nft.base

import android.content.Context
import android.graphics.Rect
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.composed
import androidx.core.content.ContextCompat
import com.lanlalor.nft.components.NoRippleInteractionSource
import kotlin.math.roundToInt

fun Modifier.click(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier {
    return this.clickable(
        interactionSource = NoRippleInteractionSource(),
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}


/**
 * Drops clicks that arrive within debounceInterval ms of the last accepted one. With 500 ms,
 * clicks at 1000 and 1400 fire once, and a click at 1600 fires again. The comparison is strictly
 * greater, so a gap of exactly 500 is dropped.
 */
inline fun Modifier.debounceClick(
    enabled: Boolean = true,
    debounceInterval: Long = 500L,
    crossinline onClick: () -> Unit
): Modifier = composed {
    // remember inside composed keeps a separate timestamp for each use site across recompositions.
    // Because it starts at 0, the first click always passes.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    clickable(
        interactionSource = NoRippleInteractionSource(),
        indication = null,
        enabled = enabled,
        onClick = {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime.longValue > debounceInterval) {
                lastClickTime.longValue = currentTime
                onClick()
            }
        }
    )
}

fun Modifier.draw9Patch(context: Context, ninePatchRes: Int) = drawBehind {
    drawContext.canvas.run {
        val drawable = ContextCompat.getDrawable(context, ninePatchRes)
        drawable?.run {
            // Bounds are reset on every draw to the current size rounded to whole pixels, so a
            // 100.6 × 40.4 area becomes 101 × 40.
            bounds = Rect(0, 0, size.width.roundToInt(), size.height.roundToInt())
            draw(nativeCanvas)
        }
    }
}
