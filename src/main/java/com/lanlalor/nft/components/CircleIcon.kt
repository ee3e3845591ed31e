/*
 * Shows a Picture clipped to a circle, with the clip added after the caller's modifier.
 */
package com.lanlalor.nft.components

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

@Composable
fun CircleIcon(modifier: Modifier = Modifier, model: Any?) = Picture(
    modifier = modifier.clip(CircleShape),
    model = model
)
