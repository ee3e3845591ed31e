/*
 * Asks for storage permissions from Compose when a caller sets a flag, and shows an explanatory
 * dialog only if the permissions are missing. StoragePermsRequest watches the shown flag and
 * checks the permissions for the given type. It then either reports success at once or opens
 * StoragePermsDialog. The dialog's confirm button triggers the system permission request through
 * an activity result launcher. Success reaches onDone, either from the immediate check or from the
 * launcher result, while dismissal goes to onStoragePerm.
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
import com.lanlalor.nft.utils.Permissions

/**
 * Several parameters are aliases whose defaults chain to one another (shown from request, onDone
 * from onGranted from onAgreed, onStoragePerm from onDismiss), so a caller may pass either name;
 * the body reads only shown, onStoragePerm and onDone.
 */
@Composable
fun StoragePermsRequest(
    request: Boolean = false,
    type: StoragePermsType = StoragePermsType.File,
    onDismiss: () -> Unit = {},
    onAgreed: () -> Unit = {},
    // the names other callers give the same parameters
    shown: Boolean = request,
    onGranted: () -> Unit = onAgreed,
    onStoragePerm: () -> Unit = onDismiss,
    onDone: () -> Unit = onGranted,
) {
    // Holds the dialog's visibility; only the effect below sets it, so after a dismissal it stays
    // true until shown changes to false.
    var openDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val perms = Permissions.getStoragePerms(type)
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { maps ->
            if (PermissionsHelper.hasPermissions(maps, perms)) {
                onDone()
            }
        }
    // Keyed on shown, so it runs on first composition and on every change of the flag, not on
    // every recomposition.
    LaunchedEffect(shown) {
        if (shown) {
            if (PermissionsHelper.hasPermissions(context, perms)) {
                // When the permissions are already granted, onStoragePerm runs before onDone, so a
                // caller using the defaults gets its dismiss callback first and then its agreed
                // callback.
                onStoragePerm()
                onDone()
            } else {
                openDialog = true
            }
        } else {
            openDialog = false
        }
    }
    // Dismissing the dialog reports through onStoragePerm, and confirming launches the system
    // request with the permission list for type.
    StoragePermsDialog(openDialog, onStoragePerm) {
        launcher.launch(perms)
    }
}

@Composable
fun StoragePermsDialog(
    show: Boolean = true,
    onDismiss: () -> Unit = {},
    onRequest: () -> Unit = {}
) {
    if (show) {
        // Turning off the platform default width lets the fixed 280 by 353 dp box below set the
        // dialog size.
        Dialog(
            onDismissRequest = { onDismiss() },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Box(
                Modifier
                    .size(280.dp, 353.dp),
                contentAlignment = Alignment.TopStart
            ) {
                BgBox(Modifier.matchParentSize(), model = R.drawable.ic_perms_storage_bg) {
                    // The 148 dp top padding pushes the texts and buttons down over the background
                    // image, centred horizontally.
                    Column(
                        modifier = Modifier
                            .padding(top = 148.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(text = "是否开启储存权限", color = Blue6C, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 26.dp)
                                .padding(top = 10.dp),
                            text = "开启权限后可上传视频，生成新视频",
                            color = Text3D,
                            fontSize = 12.sp
                        )
                        // onDismiss runs before onRequest, so the caller's dismiss handling
                        // happens before the permission prompt is launched.
                        ImageButton(
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .size(240.dp, 42.dp),
                            onClick = { onDismiss(); onRequest() },
                            enabledResId = R.drawable.ic_perms_location_ok
                        )
                        // This option only dismisses the dialog and makes no permission request.
                        TextButton {
                            Text(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .click { onDismiss() },
                                text = "暂不开启",
                                color = Gray80,
                                fontSize = 18.sp
                            )
                        }
                    }
                }
            }
        }
    }
}
