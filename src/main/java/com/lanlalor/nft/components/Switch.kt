/*
 * Shows one of two drawables as a switch that toggles on tap, with no ripple. The on/off value
 * lives in remembered state seeded from checked. Each tap flips it and reports the new value to
 * onCheckedChange.
 */
package com.lanlalor.nft.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun ImageSwitch(
    modifier: Modifier = Modifier,
    @DrawableRes offImage: Int,
    @DrawableRes onImage: Int,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit) = {}
) {
    // The state is seeded only on first composition, so later changes to checked are not applied.
    val isOn = remember { mutableStateOf(checked) }

    Box(modifier = modifier) {
        // FillBounds with matchParentSize stretches the image to the size the Box gets.
        Image(
            painter = painterResource(if (isOn.value) onImage else offImage),
            contentDescription = null,
            modifier = Modifier.matchParentSize().clickable(
                interactionSource = NoRippleInteractionSource(),
                indication = null,
                onClick = {
                    isOn.value = !isOn.value
                    onCheckedChange(isOn.value)
                }
            ),
            contentScale = ContentScale.FillBounds
        )
    }
}
