package com.lanlalor.nft.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object IntentHelper {

    /** Opens the system installer for the APK at [path], shared through the app's FileProvider. */
    fun installApk(context: Context, path: String) {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(path))
        context.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }
}
