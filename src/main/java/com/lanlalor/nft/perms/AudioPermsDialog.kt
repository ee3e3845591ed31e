/*
 * Asks for the record-audio permission from Compose, showing an explanatory dialog before the
 * system prompt. AudioPermsRequest watches its request flag and either reports success at once
 * when the permission is already held or opens AudioPermsDialog. The dialog's confirm button
 * closes it through the dismiss callback and then starts the system permission request, whose
 * result decides whether onDone runs.
 */
package com.lanlalor.nft.perms

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.melnorel.dxui.util.PermissionsHelper
import com.lanlalor.nft.R
import com.lanlalor.nft.base.click
import com.lanlalor.nft.components.BgBox
import com.lanlalor.nft.components.ImageButton
import com.lanlalor.nft.components.TextButton
import com.lanlalor.nft.ui.theme.Blue6C
import com.lanlalor.nft.ui.theme.Gray80
import com.lanlalor.nft.ui.theme.Text3D

/**
 * The two later parameters default to the first two callbacks, so callers may pass either naming;
 * passing onAudioPerm or onDone overrides onDismiss or onAgreed.
 */
@Composable
fun AudioPermsRequest(
    request: Boolean = false,
    onDismiss: () -> Unit = {},
    onAgreed: () -> Unit = {},
    // the names WebScreen gives the same parameters
    onAudioPerm: () -> Unit = onDismiss,
    onDone: () -> Unit = onAgreed,
) {
    val context = LocalContext.current
    val perms = PermissionsHelper.RECORD_AUDIO

    // Local to this composable and set only by the effect below, so the dialog closes only when
    // the caller sets request back to false.
    var openDialog by remember { mutableStateOf(false) }
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (PermissionsHelper.hasPermissions(result, perms)) {
                onDone()
            }
        }
    // Keyed on request, so the check reruns only when the flag changes, not on every
    // recomposition.
    LaunchedEffect(key1 = request) {
        if (request) {
            if (PermissionsHelper.hasPermissions(context, perms)) {
                // When the permission is already held, both callbacks run in this order and the
                // dialog never opens.
                onAudioPerm()
                onDone()
            } else {
                openDialog = true
            }
        } else {
            openDialog = false
        }
    }
    // The dialog's dismiss path is onAudioPerm, so closing it from outside or via the decline text
    // reaches the same callback.
    AudioPermsDialog(show = openDialog, onDismiss = onAudioPerm) {
        launcher.launch(perms)
    }
}

@Composable
fun AudioPermsDialog(show: Boolean = true, onDismiss: () -> Unit = {}, onRequest: () -> Unit = {}) {
    if (show) {
        // With usePlatformDefaultWidth off, the fixed 280 by 353 dp box below sets the dialog size
        // instead of the platform width.
        Dialog(
            onDismissRequest = { onDismiss() },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            Box(
                modifier = Modifier.size(280.dp, 353.dp),
                contentAlignment = Alignment.TopStart
            ) {
                BgBox(
                    Modifier.matchParentSize(), model = R.drawable.ic_perms_storage_bg
                ) {
                    // The 148 dp top padding starts the texts and buttons below the upper part of
                    // the background image.
                    Column(
                        modifier = Modifier
                            .padding(top = 148.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = "是否开启录音权限",
                            color = Blue6C,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = "开启权限后可以录制音频上传合成视频",
                            modifier = Modifier
                                .padding(horizontal = 26.dp)
                                .padding(top = 10.dp),
                            color = Text3D,
                            fontSize = 12.sp
                        )
                        // Dismisses first and then requests, so the caller's dismiss handling runs
                        // before the system prompt launches.
                        ImageButton(
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .size(240.dp, 42.dp),
                            onClick = {
                                onDismiss()
                                onRequest()
                            },
                            enabledResId = R.drawable.ic_perms_location_ok
                        )
                        // The click sits on the text itself, so the top padding is part of its tap
                        // area, and it only dismisses.
                        TextButton(content = {
                            Text(
                                text = "暂不开启",
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .click { onDismiss() },
                                color = Gray80,
                                fontSize = 18.sp
                            )
                        })
                    }
                }
            }
        }
    }
}
