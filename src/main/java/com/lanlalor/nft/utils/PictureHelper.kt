/*
 * Saves bitmaps as JPEG files, either into the shared photo album through MediaStore or into a
 * private app folder for sharing, and returns a path string or null on failure. saveToPhotoAlbum
 * compresses in memory and hands the bytes to addPictureMedia, which creates the MediaStore row,
 * writes into it, then either publishes or deletes it.
 */
package com.lanlalor.nft.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.melnorel.dxrepository.Config
import com.melnorel.dxrepository.util.FileIOHelper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PictureHelper {

    fun saveToPhotoAlbum(bitmap: Bitmap): String? {
        val outputStream = ByteArrayOutputStream()
        // Quality 80 trades size for detail; the whole JPEG is held in memory before it is
        // written.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)

        // The timestamp keeps names distinct across calls, for example dada_1700000000000.jpg.
        val name = "dada_${System.currentTimeMillis()}.jpg"
        return addPictureMedia(name, ByteArrayInputStream(outputStream.toByteArray()))
    }

    suspend fun saveSharePicture(context: Context, bitmap: Bitmap): String? =
        withContext(Dispatchers.IO) {
            val shareDir = "${context.filesDir.absolutePath}/share"
            val path = "$shareDir/dada_${System.currentTimeMillis()}.jpg"
            // Any exception, or a false result from ImageUtils.save, becomes null, so callers only
            // need a null check.
            runCatching {
                if (ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)) path else null
            }.getOrNull()
        }

    //使用MediaStore添加图片到相册时，由于Android版本在Q以上，所以必须设置IS_PENDING状态
    private fun addPictureMedia(fileName: String, inputStream: InputStream): String? {
        val contentResolver = Utils.getApp().contentResolver
        // From Android 10 on, the collection for the primary external volume is chosen explicitly;
        // older versions use the legacy external collection.
        val mediaUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {        // 高于10.0
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {        // 高于10.0
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}${File.separator}${Config.pictureRelative}")
            // The pending flag hides the half-written row from other apps until it is cleared
            // after writing.
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val uri = contentResolver.insert(mediaUri, values)

        val saved = if (uri != null) {
            // A null descriptor counts as a failed save, and use closes the descriptor even if
            // writing throws.
            contentResolver.openFileDescriptor(uri, "w", null)?.use {
                FileIOHelper.writeFileFromIS(it.fileDescriptor, inputStream)
            } ?: false
        } else false

        // 高于10.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The same values, still holding the name and folder, are reused for the update, so
            // clearing the flag publishes the image.
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
        }
        // A row that was inserted but not written is deleted, so no empty entry stays in the
        // album.
        if (uri != null && !saved) {
            contentResolver.delete(uri, null, null)
        } else if (uri != null) {
            contentResolver.update(uri, values, null, null)
        }
        values.clear()

        // The result is relative to shared storage, not absolute; before Android 10 no subfolder
        // was set, so Config.pictureRelative is left out.
        return if (saved) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                "${Environment.DIRECTORY_PICTURES}${File.separator}${Config.pictureRelative}${File.separator}$fileName"
            } else {
                "${Environment.DIRECTORY_PICTURES}${File.separator}$fileName"
            }
        } else null
    }
}
