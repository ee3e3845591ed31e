/*
 * Lets callers get an image Uri from the gallery or from a new camera photo, checking permissions
 * first. The content lambda receives onPicked, which sets lastFromGallery and then either opens
 * the chosen source or shows StoragePermsDialog. openCamera reads that flag when it launches, so
 * the flag must be set before any launch. onGot runs only on a non-null pick or a successful
 * capture.
 */
package com.lanlalor.nft.components

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.LogUtils
import com.melnorel.dxui.util.FileHelper
import com.melnorel.dxui.util.PermissionsHelper
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.perms.StoragePermsDialog

@Composable
fun TakePicture(
    onGot: (uri: Uri) -> Unit,
    content: @Composable (onPicked: (fromGallery: Boolean) -> Unit) -> Unit,
) {
    val context = LocalContext.current

    // true picks an existing image from storage, false takes a new photo with the camera
    val lastFromGallery = remember {
        mutableStateOf(false)
    }

    // A cancelled pick delivers null, which is dropped so onGot never receives null.
    val listener = remember(onGot) {
        { uri: Uri? ->
            if (uri != null) onGot(uri)
        }
    }
    val openGet = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = listener
    )

    // Holds the Uri handed to the camera, since the TakePicture result reports only true or false.
    val takeUri = remember {
        mutableStateOf<Uri?>(null)
    }

    val takePhotoLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = remember(onGot) {
            {
                // A false result means the capture was cancelled or failed, so the prepared Uri is
                // not reported.
                if (it) {
                    takeUri.value?.let(onGot)
                }
            }
        }
    )

    // Launches whichever source lastFromGallery selects: GetContent filtered to images, or the
    // camera writing into a new file.
    val openCamera = remember(openGet, context, takePhotoLauncher) {
        {
            if (lastFromGallery.value) {
                openGet.launch("image/*")
            } else {
                val file = FileHelper.createImageFile()
                LogUtils.d(file)
                // When createImageFile returns null, a short toast is shown and nothing launches.
                file?.let {
                    // The authority must match a provider registered as the package name plus
                    // ".fileprovider", or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(
                        context, "${context.packageName}.fileprovider", it
                    )
                    takeUri.value = uri
                    takePhotoLauncher.launch(uri)
                } ?: ToastHelper.showShort("无发获取图片")
            }
        }
    }

    // The source opens only if the camera permission was granted; a denial ends silently.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = remember(openCamera) {
            { result ->
                if (PermissionsHelper.hasPermissions(result, PermissionsHelper.CAMERA)) {
                    openCamera()
                }
            }
        }
    )

    val showPermsDialog = remember {
        mutableStateOf(false)
    }
    StoragePermsDialog(show = showPermsDialog.value, onDismiss = remember {
        { showPermsDialog.value = false }
    }, onRequest = remember(openCamera, launcher) {
        {
            if (lastFromGallery.value) {
                openCamera.invoke()
            } else {
                launcher.launch(PermissionsHelper.CAMERA)
            }
        }
    })

    // For example, onPicked(false) with the camera permission already granted goes straight to
    // openCamera, which takes the camera branch.
    val onPicked = remember(context, openCamera) {
        { fromGallery: Boolean ->
            lastFromGallery.value = fromGallery
            if (lastFromGallery.value) {
                if (PermissionsHelper.hasPermissions(
                        context, PermissionsHelper.READ_AND_WRITE
                    )
                ) {
                    openCamera()
                } else {
                    showPermsDialog.value = true
                }
            } else {
                if (PermissionsHelper.hasPermissions(context, PermissionsHelper.CAMERA)) {
                    openCamera()
                } else {
                    showPermsDialog.value = true
                }
            }
        }
    }

    content(onPicked)
}
