/*
 * Shows animated images from raw or asset resources inside Compose by hosting a GifImageView
 * through AndroidView. Each composable builds the view in its factory and calls an extension that
 * wraps a stream loader in a GIF or APNG drawable, applies the loop limit and sets it as the
 * view's image. The factory runs only once per view, so later changes to resId or loopLimit do not
 * reload the animation.
 */
package com.lanlalor.nft.components

import android.widget.ImageView
import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.gif.GifDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import pl.droidsonroids.gif.GifImageView

@Composable
fun GifImage(
    modifier: Modifier = Modifier,
    resId: Int = 0,
    loopLimit: Int = 0
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            GifImageView(context).apply {
                setGifRes(resId, loopLimit = loopLimit)
                // Only the GIF variant crops to fill the bounds, while ApngImage keeps the view's
                // default scale type.
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
    )
}

@Composable
fun ApngImage(
    modifier: Modifier = Modifier,
    resId: Int = 0,
    loopLimit: Int = 0
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            GifImageView(context).apply {
                setApngRes(resId, loopLimit)
            }
        }
    )
}

fun GifImageView.setApngRes(
    @RawRes res: Int,
    loopLimit: Int = 0
) {
    setImageDrawable(APNGDrawable(ResourceStreamLoader(context, res)).also {
        it.setLoopLimit(loopLimit)
    })
}

fun GifImageView.setApng(assetName: String, loopLimit: Int = 0) {
    setImageDrawable(APNGDrawable(AssetStreamLoader(this.context, assetName)).also {
        it.setLoopLimit(loopLimit)
    })
}

fun GifImageView.setGifRes(
    @RawRes res: Int,
    loopLimit: Int = 0
) {
    setImageDrawable(GifDrawable(ResourceStreamLoader(context, res)).also {
        it.setLoopLimit(loopLimit)
    })
}
