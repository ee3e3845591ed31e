/*
 * Draws a ring on a Canvas: the full track circle first, then the brush arc on top, from -90° and
 * sweeping clockwise. For example, process() of 0.25 sweeps 90°, and 1.5 is clamped to a full
 * ring.
 */
package com.lanlalor.nft.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** Circular progress: a full track ring and a [brush] arc of process() (0..1) from 12 o'clock. */
@Composable
fun CircularColorfulProgress(
    process: () -> Float,
    modifier: Modifier = Modifier,
    brush: Brush,
    trackColor: Color,
    stroke: Dp,
) = Canvas(modifier) {
    val style = Stroke(stroke.toPx(), cap = StrokeCap.Round)
    drawArc(trackColor, 0f, 360f, false, style = style)
    drawArc(brush, -90f, 360f * process().coerceIn(0f, 1f), false, style = style)
}
