/*
 * Fragment helpers for checking permissions and starting file downloads. Both call requireContext,
 * so the fragment must be attached to a context. downloadFile queues a system DownloadManager
 * request that saves into the public Downloads directory.
 */
package com.melnorel.dxcore.ext

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.Fragment
import com.melnorel.dxrepository.util.ApiHelper
import com.melnorel.dxui.util.PermissionsHelper

fun Fragment.hasPermissions(perms: Array<String>): Boolean {
    return PermissionsHelper.hasPermissions(requireContext(), perms)
}


/**
 * ApiHelper derives one file name from the url, and it serves as both the notification title and
 * the saved file's name.
 */
inline fun Fragment.downloadFile(url: String, mimeType: String = "") {
    val request = DownloadManager.Request(Uri.parse(url)).apply {
        val fileName = ApiHelper.getFileName(url)
        setTitle(fileName)
        setMimeType(mimeType)
        setDescription("下载中...")
        // The notification stays visible while the download runs and after it completes.
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
    }
    val downloadManager =
        requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    downloadManager.enqueue(request)
}
