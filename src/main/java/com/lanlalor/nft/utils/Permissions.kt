/*
 * Chooses the runtime permissions to request for reading shared media of a given StoragePermsType,
 * depending on the Android version the app runs on. The result is only a list of permission names;
 * requesting them is left to the caller.
 */
package com.lanlalor.nft.utils

import android.Manifest.permission
import android.os.Build
import com.melnorel.dxui.util.PermissionsHelper
import com.lanlalor.nft.perms.StoragePermsType

object Permissions {

    fun getStoragePerms(storageType: StoragePermsType): Array<String> {
        // On API 34 and later every set also includes READ_MEDIA_VISUAL_USER_SELECTED, which lets
        // the user grant access to only selected photos and videos; the Audio case carries it too.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            when (storageType) {
                StoragePermsType.Video -> {
                    arrayOf(
                        permission.READ_MEDIA_VIDEO,
                        permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                }
                StoragePermsType.Audio -> {
                    arrayOf(
                        permission.READ_MEDIA_AUDIO,
                        permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                }
                StoragePermsType.Image -> {
                    arrayOf(
                        permission.READ_MEDIA_IMAGES,
                        permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                }
                else -> {
                    // Any type other than Video, Audio or Image asks for all three media
                    // permissions.
                    arrayOf(
                        permission.READ_MEDIA_VIDEO,
                        permission.READ_MEDIA_IMAGES,
                        permission.READ_MEDIA_AUDIO,
                        permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 split storage access into per-media permissions, so each type requests only
            // its own.
            when (storageType) {
                StoragePermsType.Video -> {
                    arrayOf(permission.READ_MEDIA_VIDEO)
                }
                StoragePermsType.Audio -> {
                    arrayOf(permission.READ_MEDIA_AUDIO)
                }
                StoragePermsType.Image -> {
                    arrayOf(permission.READ_MEDIA_IMAGES)
                }
                else -> {
                    arrayOf(
                        permission.READ_MEDIA_VIDEO,
                        permission.READ_MEDIA_IMAGES,
                        permission.READ_MEDIA_AUDIO
                    )
                }
            }
        } else {
            PermissionsHelper.READ_AND_WRITE
        }
    }

}
