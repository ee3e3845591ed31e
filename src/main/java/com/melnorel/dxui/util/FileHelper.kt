/*
 * Builds files for images and recordings: a temp JPEG under the app's external Pictures directory,
 * an extension taken from a MIME type for an image path that has none, and an audio file under the
 * app's internal files path.
 */
package com.melnorel.dxui.util

import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileHelper {

    /**
     * 创建图片文件存放路径
     */
    fun createImageFile(): File? {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir: File? = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return try {
            // createTempFile adds characters after the prefix to keep the name unique, so two
            // calls in the same second still get distinct files; a null storageDir makes it use
            // the system temp directory.
            File.createTempFile(imageFileName, ".jpg", storageDir)
        }catch (e: IOException){
            e.printStackTrace()
            null
        }
    }

    /**
     * 添加图片的后缀名
     */
    fun appendImageSuffix(picture: File, mimeType: String?): String? {
        val path = picture.absolutePath
        if (path.endsWith(".jpeg") || path.endsWith("jpg") || path.endsWith("png")) {
            return path
        }
        mimeType?.let {
            // For example image/png splits into image and png, so the file is renamed to path.png;
            // a one-part type or a failed rename returns null.
            val split = it.split("/")
            if (split.size >= 2) {
                val name = split[1]
                val newPath = "$path.$name"
                if (picture.renameTo(File(newPath))) {
                    return newPath
                }
            }
        }
        return null
    }

    /**
     * 创建录音文件
     */
    fun createAudioFile(fileName: String): String? {
        // The audio subdirectory and file are created if absent, and null is returned when that
        // fails.
        val path = "${PathUtils.getInternalAppFilesPath()}/audio/${fileName}"
        if (!FileUtils.createOrExistsFile(path)) {
            return null
        }
        return path
    }

}
