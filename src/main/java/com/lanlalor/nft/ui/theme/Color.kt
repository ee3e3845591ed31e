/*
 * Declares the app's Compose color palette as ARGB constants: text and gray shades, accents,
 * matched tag foreground and background lists, gradient stops and gender colors.
 */
package com.lanlalor.nft.ui.theme

import androidx.compose.ui.graphics.Color

val Text1A = Color(0xFF1A1A1A)
val Text33 = Color(0xFF333333)
val Text3D = Color(0xFF3D3D3D)
val Text4D = Color(0xFF4D4D4D)
val Text22 = Color(0xFF222222)
val Gray80 = Color(0xFF808080)
val GrayB2 = Color(0xFFB2B2B2)
val GrayF7 = Color(0xFFF7F7F7)
val GrayF5 = Color(0xFFF5F5F5)
val GrayF2 = Color(0xFFF2F2F2)
val Gray99 = Color(0xFF999999)
val GrayE5 = Color(0xFFE5E5E5)
val GrayD8 = Color(0xFFD8D8D8)
val Blue6C = Color(0xFF6CA7FF)
val BlueF0 = Color(0xFFF0F6FF)
val Purple9B = Color(0xFF9B80FF)

val PinkFF = Color(0xFFFF6CB8)
val YellowFF = Color(0xFFFFB951)
val RedFF = Color(0xFFFF8181)

val Black25 = Color(0xFF25252A)
val BgColor = Color(0xFF100E0D)
/**
 * White with alpha 0x99, which is 153 of 255, or about 60% opacity.
 */
val GrayTab = Color(0x99FFFFFF)

/* Tags */
val BlackText = Color(0xFF12151C)
val TagColors = listOf(PinkFF, Purple9B, Color(0xFF1A76FF), Color(0xFFFF5656), PinkFF)
val TagBgColors = listOf(
    Color(0xFFFFF1F8), // Pink
    Color(0xFFF3F0FF), // Purple
    BlueF0,            // Blue
    Color(0xFFFFF0F0), // Red
    Color(0xFFFFF1F8), // Pink
)

/**
 * Both lookups wrap the index modulo 4, so index 6 selects entry 2 in each list and gives a blue
 * foreground on a blue background.
 */
fun tagColorByIndex(index: Int) = TagColors[index % 4]
fun tagBgColorByIndex(index: Int) = TagBgColors[index % 4]

/**
 * These are offset-to-color pairs from 0 to 1, the stop form that Compose gradient brushes accept.
 */
val ColorStops = arrayOf(
    0.0f to Color(0xFF61A8FF),
    0.5f to Color(0xFF748CFF),
    1.0f to Color(0xFF886DFF),
)

val WomanColor = Color(0xFFFF6CB8)
val ManColor = Color(0xFF6CA7FF)
val UserManColor = Color(0xFF9B80FF)
val HeightColor = ManColor
