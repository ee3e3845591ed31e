// Stand-in for SmartToolFactory's ColorfulSlider (not served): a material3 Slider with the members the app calls.
package com.smarttoolfactory.slider

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SliderBrushColor(val color: Color = Color.Unspecified, val brush: Brush? = null)

class MaterialSliderColors(val thumbColor: SliderBrushColor, val activeTrackColor: SliderBrushColor, val inactiveTrackColor: SliderBrushColor)

object MaterialSliderDefaults {
    fun materialColors(
        thumbColor: SliderBrushColor = SliderBrushColor(),
        activeTrackColor: SliderBrushColor = SliderBrushColor(),
        inactiveTrackColor: SliderBrushColor = SliderBrushColor(),
    ) = MaterialSliderColors(thumbColor, activeTrackColor, inactiveTrackColor)
}

/**
 * trackHeight, thumbRadius and brushes are ignored here, and a plain-colored material3 Slider is
 * drawn; the library's slider sizes its track and thumb from them and paints brushes.
 */
@Composable
fun ColorfulSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    trackHeight: Dp = 4.dp,
    thumbRadius: Dp = 12.dp,
    colors: MaterialSliderColors = MaterialSliderDefaults.materialColors(),
) = Slider(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    valueRange = valueRange,
    colors = SliderDefaults.colors(
        thumbColor = colors.thumbColor.color,
        activeTrackColor = colors.activeTrackColor.color,
        inactiveTrackColor = colors.inactiveTrackColor.color,
    ),
)
