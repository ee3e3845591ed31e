/*
 * Footers for paged lists: full-width boxes with 16dp vertical padding and centred 12sp Gray99
 * text. One says there is no more; the other says loading failed and calls onRetry when tapped.
 * ListLoadNoMoreItem is the first one with a plain Modifier.
 */
package com.lanlalor.nft.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.ui.theme.Gray99

@Composable
fun ListNoMoreFooter(modifier: Modifier = Modifier) =
    Box(modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
        Text(text = "没有更多了", color = Gray99, fontSize = 12.sp)
    }

@Composable
fun ListLoadNoMoreItem() = ListNoMoreFooter(Modifier)

@Composable
fun ListLoadErrorFooter(onRetry: () -> Unit) =
    Box(Modifier.fillMaxWidth().debounceClick(onClick = onRetry).padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
        Text(text = "加载失败，点击重试", color = Gray99, fontSize = 12.sp)
    }
