/*
 * Holds the visual settings for four stacked card levels: vertical scale, horizontal offset, z
 * order, gradient colours, and a transform scale and offset. Each subclass fixes its id from 1 to
 * 4 and supplies defaults that a caller can override for one instance. The zIndex falls from 6 to
 * 0 as the level rises, so Level1 draws above the others.
 */
package com.lanlalor.nft.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class CardLevel(
    val id: Int,
    val scaleY: Float = 0f,
    val translationX: Dp = 0.dp,
    val zIndex: Float = 0f,
    val colors: List<Color> = listOf(Color.White),
    val transformScale: Float = 0f,
    val transformX: Dp = 0.dp
) {
    /**
     * Only three values are passed here, so Level1 keeps the base defaults: white colours,
     * transformScale 0 and transformX 0.
     */
    class Level1(
        scaleY: Float = 1f,
        translationX: Dp = 8.dp,
        zIndex: Float = 6f
    ) : CardLevel(1, scaleY, translationX, zIndex)

    class Level2(
        scaleY: Float = .95f,
        translationX: Dp = 4.dp,
        zIndex: Float = 4f,
        colors: List<Color> = listOf(Color(0xFFD8CDFF), Color.White),
        transformScale: Float = 0.05f,
        transformX: Dp = 4.dp
    ) : CardLevel(2, scaleY, translationX, zIndex, colors, transformScale, transformX)

    class Level3(
        scaleY: Float = .85f,
        translationX: Dp = 0.dp,
        zIndex: Float = 2f,
        colors: List<Color> = listOf(Color(0xFFE9E4FF), Color(0xFFD8CDFF)),
        transformScale: Float = 0.10f,
        transformX: Dp = 4.dp
    ) : CardLevel(3, scaleY, translationX, zIndex, colors, transformScale, transformX)

    /**
     * Same scale and offset as Level3, but with the lowest zIndex and no transform.
     */
    class Level4(
        scaleY: Float = .85f,
        translationX: Dp = 0.dp,
        zIndex: Float = 0f,
        colors: List<Color> = listOf(Color(0xFFE9E4FF)),
        transformScale: Float = 0f,
        transformX: Dp = 0.dp
    ) : CardLevel(4, scaleY, translationX, zIndex, colors, transformScale, transformX)
}
