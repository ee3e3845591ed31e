/*
 * Static one-line wrappers over platform calls for notification channels, display-cutout layout
 * mode and stopping foreground state. NotificationChannel needs API 26, cutout mode API 28 and
 * stopForeground(int) API 24, so callers must guard by SDK level.
 */
package com.lanlalor.nft.utils

import android.app.NotificationChannel
import android.view.WindowManager
import com.lanlalor.nft.services.ApkDownloadService

object HtmlHelperExternalSyntheticApiModelOutline0 {
    @kotlin.jvm.JvmStatic
    fun createNotificationChannel(channelId: String, name: CharSequence?, importance: Int): NotificationChannel {
        return NotificationChannel(channelId, name, importance)
    }

    @kotlin.jvm.JvmStatic
    fun noOp() {
    }

    @kotlin.jvm.JvmStatic
    fun setLayoutInDisplayCutoutMode(layoutParams: WindowManager.LayoutParams, layoutInDisplayCutoutMode: Int) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
    }

    @kotlin.jvm.JvmStatic
    fun stopForeground(apkDownloadService: ApkDownloadService, flags: Int) {
        apkDownloadService.stopForeground(flags)
    }
}
