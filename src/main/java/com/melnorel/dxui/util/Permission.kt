/*
 * Holds the photo-library permission list, chosen by the running SDK on every read; the pre-33
 * array comes from PermissionsHelper.
 */
package com.melnorel.dxui.util

import android.Manifest
import android.os.Build

object Permission {

    /**
     * 读取相册的权限：API 33 起为图片和视频权限，之前为读写存储
     */
    val storagePerms: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else PermissionsHelper.READ_AND_WRITE
}
