/*
 * Queues a system download for a URL and saves it under the public Downloads directory, with a
 * notification that stays visible after completion.
 */
package com.lanlalor.nft.ext

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.melnorel.dxrepository.util.ApiHelper

fun Context.downloadFile(
    url: String,
    mimeType: String = "",//text/plain
) {
    // 使用DownloadManager进行下载
    val request = DownloadManager.Request(Uri.parse(url))
    // The same derived name serves as both the notification title and the destination file name.
    val fileName = ApiHelper.getFileName(url)
    request.setTitle(fileName)
    request.setMimeType(mimeType)
    request.setDescription("下载中...")
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
    val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    // enqueue only queues the request, and the transfer runs in the system download service after
    // this returns.
    downloadManager.enqueue(request)
}
