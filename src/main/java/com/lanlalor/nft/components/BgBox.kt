/*
 * Puts a Picture and the caller's content in one Box, so the Box gets its size from the modifier
 * and content, and the image only fills that size.
 */
package com.lanlalor.nft.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * 复合背景图组件，里面的内容（content）叠在背景图上面
 */
@Composable
fun BgBox(
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.FillBounds,
    imageModifier: Modifier = Modifier,
    model: Any?,
    content: @Composable BoxScope.() -> Unit
) = Box(modifier = modifier) {
    // matchParentSize sizes the image only after the Box is measured, so the image never makes the
    // Box larger; FillBounds stretches it to fit.
    Picture(
        modifier = imageModifier.matchParentSize(),
        scale = scale,
        model = model
    )
    // This is emitted after Picture, so it draws on top of it.
    content()
}
