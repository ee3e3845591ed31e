/*
 * Holds one composable lambda stored as an object property, so every caller shares the same
 * instance.
 */
package com.lanlalor.nft.pay

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Content of the pay dialog's confirm button.
 */
internal object ComposableSingletons {
    /**
     * Declared on BoxScope so Modifier.align can center the bold white 16sp label; it can only be
     * invoked from a Box content slot.
     */
    val `lambda-1`: @Composable BoxScope.() -> Unit = {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = "确认支付",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White
        )
    }
}
