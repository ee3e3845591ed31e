/*
 * Shows an update dialog for an app version and downloads its APK through ApkDownloadService.
 * Starting a download starts the service with the version URL as intent data, then binds to it.
 * Once the binder arrives, its download-state flow is collected into Compose state, and a Finished
 * state dismisses the dialog. The binding is released when the version changes or the dialog
 * leaves composition. Drawing is handed to VersionUpdateDialogContent.
 */
package com.lanlalor.nft.version

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.IBinder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.blankj.utilcode.util.FileUtils
import com.melnorel.dxrepository.data.model.AppVersion
import com.melnorel.dxrepository.data.network.okhttp.download.Downloader
import com.melnorel.dxrepository.data.network.okhttp.download.State
import com.lanlalor.nft.services.ApkDownloadService
import kotlinx.coroutines.flow.collectLatest

@Composable
fun VersionUpdateDialog(
    show: Boolean = true,
    version: AppVersion? = null,
    onDismiss: () -> Unit = {},
) {
    // These returns come before any remember call, so hiding the dialog drops all remembered
    // state, and showing it again starts with a fresh connection and no binding.
    if (!show)
        return
    if (version == null)
        return

    val context = LocalContext.current
    val applicationContext = context.applicationContext

    // Both are remembered, so a recomposition keeps the bound flag and the connection that
    // unbindService must be given.
    var mIsBound by remember { mutableStateOf(false) }
    val downloadService = remember { mutableStateOf<ApkDownloadService.LocalBinder?>(null) }
    val connection = remember {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The safe cast gives null for a binder of another type, so no state is collected,
                // yet mIsBound still becomes true.
                downloadService.value = service as? ApkDownloadService.LocalBinder
                mIsBound = true
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                mIsBound = false
                downloadService.value = null
            }
        }
    }
    // The flag check turns later calls into no-ops once the first one has unbound.
    val unbind: () -> Unit = {
        if (mIsBound) {
            mIsBound = false
            downloadService.value = null
            applicationContext.unbindService(connection)
        }
    }

    // 下载文件
    val file = Downloader.createFile(applicationContext, version.url ?: "")
    // Remembered from the first check only, so it is not rechecked on recomposition even if the
    // file appears later.
    var exists by remember { mutableStateOf(FileUtils.isFileExists(file)) }

    // Keyed on version, so a new version disposes of this effect and unbinds, as does leaving
    // composition.
    DisposableEffect(key1 = version) {
        onDispose {
            unbind()
        }
    }

    var progress by remember { mutableStateOf<State.Progress?>(null) }
    var state by remember { mutableStateOf<State?>(null) }

    val startDownload: () -> Unit = {
        state = null
        val service = Intent(applicationContext, ApkDownloadService::class.java).apply {
            data = Uri.parse(version.url ?: "")
        }
        applicationContext.startService(service)
        if (!mIsBound) {
            val bind = Intent(applicationContext, ApkDownloadService::class.java)
            // The result of bindService is stored at once, so a failed bind leaves the flag false
            // and a later call tries again.
            mIsBound = applicationContext.bindService(bind, connection, Context.BIND_AUTO_CREATE)
        }
    }
    // Keyed on the binder, so a new binder cancels the old collection, and a null binder clears
    // the progress.
    LaunchedEffect(key1 = downloadService.value) {
        if (downloadService.value == null) {
            progress = null
        }
        downloadService.value?.getDownloadState()?.collectLatest { s ->
            if (s is State.Progress) {
                progress = s
            } else {
                progress = null
                state = s
                if (s is State.Finished) {
                    // 下载完成后关闭对话框
                    onDismiss()
                }
            }
        }
    }

    Dialog(
        onDismissRequest = onDismiss,
        // not dismissible by back press or outside click, no platform default width
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        VersionUpdateDialogContent(
            version = version,
            startDownload = startDownload,
            progress = progress,
            state = state,
            exists = exists,
            onDismiss = onDismiss,
            applicationContext = applicationContext,
            file = file,
        )
    }
}
