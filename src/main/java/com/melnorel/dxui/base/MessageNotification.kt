/*
 * Composable banner that slides down into place when visible turns true and fades out when it
 * turns false. The LaunchedEffect keyed on visible restarts on each change, so a true value
 * schedules onDismiss after the delay. The caller must set visible back to false, for example in
 * onDismiss, for the exit animation to run.
 */
package com.melnorel.dxui.base

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Notification that slides in from the top and calls [onDismiss] two seconds after becoming visible.
 */
@Composable
fun MessageNotification(
    visible: Boolean = false,
    content: @Composable () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // If visible flips to false before the delay ends, the effect is cancelled and onDismiss is
    // not called.
    LaunchedEffect(visible) {
        if (visible) {
            delay(2000)
            onDismiss()
        }
    }

    // The slide starts from minus this height in pixels, so the content enters from above its
    // resting position.
    val toastHeight = 104.dp

    val density = LocalDensity.current
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(
            animationSpec = tween(350),
            initialOffsetY = { offsetY ->
                -with(density) { toastHeight.roundToPx() }
            }
        ),
        exit = fadeOut(
            animationSpec = tween(200)
        )
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = 40.dp)
            ) {
                content()
            }
        }
    }
}
