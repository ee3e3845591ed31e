package com.lanlalor.nft.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanlalor.nft.router.RouterArg
import com.lanlalor.nft.version.VersionUpdateDialog

@Composable
fun MainContainer(viewModel: MainViewModel, onRoute: (RouterArg) -> Unit) {
    val state = viewModel.appVersion.collectAsStateWithLifecycle(null)
    // Shown only when the reported version exceeds 440; a null version counts as 0 and hides the
    // dialog. Keying on the value reopens the dialog after dismissal when a new version arrives.
    val show = remember(state.value) { mutableStateOf((state.value?.version ?: 0) > 440) }
    VersionUpdateDialog(show = show.value, appVersion = state.value) {
        show.value = false
    }
}
