/*
 * Lays out the notification dialog's Compose content: a fixed 300 by 150 dp white box placed at
 * the top-start corner of a full-width container.
 */
@file:JvmName("MessageNotificationDialogKt")

package com.lanlalor.nft.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun MessageNotificationScreen() {
    // The outer box spans the full width, so TopStart puts the inner box against the start edge.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Box(
            modifier = Modifier
                .size(300.dp, 150.dp)
                .background(Color.White)
        )
    }
}
