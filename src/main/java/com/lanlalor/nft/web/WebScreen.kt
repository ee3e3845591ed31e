/*
 * Decides from mode which permission prompt to show and reports the agreed permission back through
 * onResult. Each prompt is driven by a boolean held in Compose state, and the two prompts run side
 * by side in the same composition.
 */
package com.lanlalor.nft.web

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.melnorel.dxcore.web.bridge.WebPerms
import com.lanlalor.nft.perms.AudioPermsRequest
import com.lanlalor.nft.perms.StoragePermsRequest

@Composable
fun WebScreen(
    mode: Int = WebPerms.NONE,
    onStoragePerm: () -> Unit = {},
    onResult: (Int) -> Unit = {}
) {
    // Keying remember on mode resets the flag whenever a different mode arrives, so only FILE_R_W
    // starts the storage prompt.
    var storagePermRequest by remember(mode) { mutableStateOf(mode == WebPerms.FILE_R_W) }
    StoragePermsRequest(
        request = storagePermRequest,
        onDismiss = onStoragePerm,
        onAgreed = { onResult(WebPerms.FILE_R_W) }
    )
    // Only mode 2 starts with an audio request; each request reports its own code to onResult
    // when agreed.
    var audioPermsRequest by remember(mode) { mutableStateOf(mode == WebPerms.RECORD_AUDIO) }
    AudioPermsRequest(
        request = audioPermsRequest,
        onDismiss = onStoragePerm,
        onAgreed = { onResult(WebPerms.RECORD_AUDIO) }
    )

}
