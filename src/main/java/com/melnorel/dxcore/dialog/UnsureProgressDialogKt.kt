/*
 * A composable wrapper that passes prompt, show (as visible) and onDismiss unchanged to
 * UnlimitedProgressDialog; show defaults to false.
 */
@file:JvmName("UnsureProgressDialogKt")

package com.melnorel.dxcore.dialog

import androidx.compose.runtime.Composable
import com.melnorel.dxcore.components.UnlimitedProgressDialog

@Composable
fun UnsureProgressScreen(
    prompt: String = "",
    show: Boolean = false,
    onDismiss: () -> Unit
) {

    UnlimitedProgressDialog(visible = show, prompt = prompt, onDismiss = onDismiss)

}
