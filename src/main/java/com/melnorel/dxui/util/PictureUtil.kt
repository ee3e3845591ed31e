/*
 * Starts picture flows: picking content through a launcher, cropping an image with UCrop into a
 * new temp JPEG, and capturing a camera photo into a FileProvider-shared temp file whose path is
 * returned.
 */
package com.melnorel.dxui.util

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melnorel.dxui.R
import com.yalantis.ucrop.UCrop
import java.io.File

object PictureUtil {

    fun performFileSearch(launcher: ActivityResultLauncher<String>, input: String = "image/*") {
        launcher.launch(input)
    }

    /**
     * @param sourceUri 需要裁剪的图片的uri
     * @param ratioX 宽度占比
     * @param ratioY 高度占比
     */
    fun cropAvatarPicture(fragment: Fragment, sourceUri: Uri?, ratioX: Float = 1F, ratioY: Float = 1F) {
        sourceUri?.let {
            // If the source uri is null or the destination file can't be created, nothing is
            // launched; the crop result comes back to the fragment under UCrop.REQUEST_CROP.
            FileHelper.createImageFile()?.let { file ->
                val destinationUri = Uri.fromFile(file)
                val options: UCrop.Options = UCrop.Options()
                options.setHideBottomControls(true)
                fragment.startActivityForResult(UCrop.of(it, destinationUri)
                        .withAspectRatio(ratioX, ratioY)
                        .withOptions(options)
                        .getIntent(fragment.requireContext()), UCrop.REQUEST_CROP)
            }
        }
    }

    fun dispatchTakePictureIntent(activity: FragmentActivity, launcher: ActivityResultLauncher<Uri>): String? {
        var currentPhotoPath: String? = null
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // 确保有一个相机activity来处理该intent
            takePictureIntent.resolveActivity(activity.packageManager)?.also {
                // 创建将要保存图片的文件
                val photoFile: File? = FileHelper.createImageFile()
                // 仅当文件已存在时继续
                photoFile?.also {
                    currentPhotoPath = it.absolutePath
                    // The authority must match a FileProvider declared as
                    // packageName.fileprovider, or getUriForFile throws IllegalArgumentException.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        activity,
                        "${activity.packageName}.fileprovider",
                        it
                    )
                    launcher.launch(photoURI)
                } ?: ToastHelper.showShort(R.string.prompt_get_picture_error)
            } ?: ToastHelper.showShort(R.string.prompt_get_picture_error)
        }
        // Null when no camera activity resolves or the file can't be created; otherwise the path
        // is returned right after launching, before the photo is written.
        return currentPhotoPath
    }
}
