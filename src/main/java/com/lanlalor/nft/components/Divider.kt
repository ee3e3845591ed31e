/*
 * Draws a full-width horizontal rule by stroking a single line across a Canvas whose height equals
 * the thickness, defaulting to Material 3 divider values.
 */
package com.lanlalor.nft.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun WrapHorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color
) {
    Canvas(
        modifier
            .fillMaxWidth()
            .height(thickness)
    ) {
        // The line sits at half the thickness, so a stroke as wide as the Canvas is tall fills it
        // exactly; for example, 1dp at density 2 gives a 2px stroke centred at y=1px.
        drawLine(
            color = color,
            start = Offset(
                0f,
                thickness.toPx() / 2
            ),
            end = Offset(
                size.width,
                thickness.toPx() / 2
            ),
            strokeWidth = thickness.toPx()
        )
    }
}
