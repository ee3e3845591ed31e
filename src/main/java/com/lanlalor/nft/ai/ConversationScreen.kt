package com.lanlalor.nft.ai

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 提示文字
 */
internal val conversationHint: @Composable BoxScope.() -> Unit = {
    Text(
        text = "复杂的问题效果更好，但速度较慢",
        modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
        color = Color(0xFF33FFD0),
        fontSize = 12.sp,
    )
}
