/*
 * Holds Android permission arrays for camera, storage, media, location and audio, and wraps checks
 * around them: reading a permission-result map, asking EasyPermissions, and, after a denial,
 * showing an app-settings dialog when any requested permission is still denied.
 */
package com.melnorel.dxui.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melnorel.dxui.R
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

object PermissionsHelper {

    val CAMERA = arrayOf(Manifest.permission.CAMERA)
    val READ_AND_WRITE = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    val VIDEO_AUDIO = arrayOf(
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO
    )
    val READ_AND_WRITE_CAMERA = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    )
    val READ = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    val LOCATION = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    )
    val RECORD_AUDIO = arrayOf(Manifest.permission.RECORD_AUDIO)
    val RECORD_AUDIO_AND_FOREGROUND_SERVICE = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.FOREGROUND_SERVICE
    )

    fun getRecordAudio(): Array<String>{
        // From API 28 (P) the recording set also carries FOREGROUND_SERVICE; older versions get
        // RECORD_AUDIO alone.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            RECORD_AUDIO_AND_FOREGROUND_SERVICE
        } else {
            RECORD_AUDIO
        }
    }

    /**
     * Reads a map of permission to granted flag: every perm must map to true, so a missing key
     * counts as not granted, and an empty perms array returns true.
     */
    fun hasPermissions(result: Map<String, Boolean>, perms: Array<out String>): Boolean {
        perms.forEach { perm ->
            if (result[perm] != true) {
                return false
            }
        }
        return true
    }

    /**
     * Delegates to EasyPermissions, spreading the array into its vararg parameter.
     */
    fun hasPermissions(context: Context, perms: Array<String>): Boolean {
        return EasyPermissions.hasPermissions(context, *perms)
    }

    fun handlePermissionsDenied(fragment: Fragment, perms: Array<String>) {
        // If any of the permissions is denied, display a dialog directing
        // the user to enable it in app settings.
        fragment.context?.let {
            if (somePermissionPermanentlyDenied(it, perms)) {
                // The dialog leads the user to the app settings screen, using this module's title
                // and rationale strings.
                AppSettingsDialog.Builder(fragment)
                        .setTitle(R.string.perms_dialog_title)
                        .setRationale(R.string.perms_dialog_rationale)
                        .build().show()
            }
        }
    }

    fun handlePermissionsDenied(activity: FragmentActivity, perms: Array<String>) {
        // If any of the permissions is denied, display a dialog directing
        // the user to enable it in app settings.
        if (somePermissionPermanentlyDenied(activity, perms)) {
            AppSettingsDialog.Builder(activity)
                    .setTitle(R.string.perms_dialog_title)
                    .setRationale(R.string.perms_dialog_rationale)
                    .build().show()
        }
    }

    /**
     * Returns true as soon as any permission in perms is currently denied according to
     * checkSelfPermission; an empty array returns false, so no dialog is shown.
     */
    private fun somePermissionPermanentlyDenied(context: Context, perms: Array<String>): Boolean {
        return perms.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_DENIED
        }
    }
}
