/*
 * Builds a Compose font family that maps both normal and bold weights to the same bundled font
 * resource.
 */
package com.lanlalor.nft.ui.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.lanlalor.nft.R

val ckTKingKongFamily = FontFamily(
    Font(R.font.ck_tkingkong, FontWeight.Normal),
    Font(R.font.ck_tkingkong, FontWeight.Bold),
)
