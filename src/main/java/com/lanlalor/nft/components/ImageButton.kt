/*
 * Draws a drawable as a tappable image with no press indication, and swaps to a separate drawable
 * when disabled if one is given.
 */
package com.lanlalor.nft.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun ImageButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    @DrawableRes enabledResId: Int = 0,
    @DrawableRes disabledResId: Int = 0
) {
    val painter = painterResource(
        id = if (disabledResId == 0) {
            enabledResId
        } else {
            if (enabled) {
                enabledResId
            } else {
                disabledResId
            }
        }
    )

    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.clickable(
            interactionSource = NoRippleInteractionSource(),
            indication = null,
            enabled = enabled,
            onClick = onClick
        ),
        contentScale = ContentScale.FillWidth
    )
}
