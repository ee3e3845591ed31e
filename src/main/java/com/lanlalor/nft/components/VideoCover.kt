/*
 * Shows a video cover cropped to fill a fixed 226 by 300 dp area, with a 32 dp play icon centred
 * on top of it. Tapping the cover runs onClick, and the model and blur flag are passed straight
 * through to BlurPicture.
 */
package com.lanlalor.nft.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lanlalor.nft.R

@Composable
fun VideoCoverPlay(
    modifier: Modifier = Modifier,
    model: Any? = null,
    blur: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The caller's modifier sizes and places the outer box, and both children are centred inside
    // it.
    Box(modifier = modifier) {
        BlurPicture(
            modifier = Modifier
                .size(226.dp, 300.dp)
                .align(alignment = Alignment.Center)
                .clickable(
                    onClick = onClick
                ),
            scale = ContentScale.Crop,
            model = model,
            blur = blur
        )
        // 播放Icon
        Image(
            modifier = Modifier
                .size(32.dp)
                .align(alignment = Alignment.Center),
            painter = painterResource(id = R.drawable.ic_video_preview_play),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
        )
    }
}
