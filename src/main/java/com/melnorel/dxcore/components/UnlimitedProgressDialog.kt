/*
 * Shows a fixed-size white rounded card in a dialog, with a looping Lottie animation above a line
 * of text, only while visible is true. The composition and its progress state are created before
 * the visible check, so they run on every recomposition even while the dialog is hidden. Back
 * press and taps outside do not dismiss it, so the caller closes it by passing visible as false.
 */
package com.melnorel.dxcore.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melnorel.dxcore.R

@Composable
fun UnlimitedProgressDialog(visible: Boolean = true, prompt: String = "", onDismiss: () -> Unit = {}) {
    // Loaded from a raw resource; the composition is null until loading finishes, and the
    // animation shows nothing until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_unlimited_progress))
    // Loops without end at twice normal speed, with progress running from 0 to 1 on each cycle.
    val progress by animateLottieCompositionAsState(
        composition, iterations = LottieConstants.IterateForever, speed = 2f
    )
    if (visible) {
        // With usePlatformDefaultWidth turned off, the window takes the Column's 200 by 80 dp size
        // instead of the platform dialog width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false
            ),
            content = {
                Column(
                    modifier = Modifier
                        .size(200.dp, 80.dp)
                        .background(color = Color.White, RoundedCornerShape(16.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    LottieAnimation(
                        composition = composition,
                        progress = { progress },
                        modifier = Modifier.size(180.dp, 20.dp)
                    )
                    Text(
                        text = if (prompt.isEmpty()) "正在处理中..." else prompt,
                        color = Color.Black,
                        fontSize = 14.sp
                    )
                }
            })
    }
}
