/*
 * Builds multipart uploads for FileService, with every file sent under the form field "file".
 * Images and audio are read from file paths and sent with fixed enum parameters. Other media goes
 * straight from a content URI through InputStreamRequestBody, so no local copy is made.
 * convertImageFile turns a URI into a file path that carries an image suffix, renaming the file
 * when needed, which can then go to uploadImageFile.
 */
package com.melnorel.dxrepository.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.melnorel.dxrepository.data.model.resource.MediaResource
import com.melnorel.dxrepository.data.model.upload.MediaResourceUpload
import com.melnorel.dxrepository.data.model.upload.UploadResp
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxrepository.data.network.service.FileService
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 描述:  上传图片/音频/视频 辅助类
 */
object UploadFileHelper {

    /**
     * Returns the path unchanged when it already ends in .jpeg, jpg or png. Otherwise it appends
     * the MIME subtype, so "/x/abc" with "image/webp" becomes "/x/abc.webp". Returns null when the
     * MIME type is null, has no slash, or the rename fails.
     */
    fun appendImageSuffix(picture: File, mimeType: String?): String? {
        val path = picture.absolutePath
        if (path.endsWith(".jpeg") || path.endsWith("jpg") || path.endsWith("png")) {
            return path
        }
        if (mimeType != null) {
            val mimeTypes = mimeType.split("/").toTypedArray()
            if (mimeTypes.size >= 2) {
                val suffix = mimeTypes[1]
                val target = "${path}.${suffix}"
                // The rename moves the file on disk, so after success only the returned path
                // exists.
                val result = picture.renameTo(File(target))
                if (result) {
                    return target
                }
            }
        }
        return null
    }

    /**
     * convert uri to file and append appropriate suffix.
     */
    fun convertImageFile(context: Context, uri: Uri): String? {
        // When uri2File gives null, the MIME type is never queried and the result is null.
        val picFile = UriUtils.uri2File(uri)
        if (picFile != null) {
            val mimeType = context.contentResolver.getType(uri)
            return appendImageSuffix(picFile, mimeType)
        }
        return null
    }

    suspend fun uploadImageFile(imageFile: String, fileService: FileService): ApiResp<UploadResp> {
        val param = mapOf("ossEnumNum" to "2", "sysMemberResourcesFunEnumNum" to "1")
        val file = File(imageFile)
        // The file's bytes are read only when the request body is written, not here.
        val body: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        return fileService.uploadImageFile(part, param)
    }

    suspend fun uploadAudioFile(audioFile: String, fileService: FileService): ApiResp<UploadResp> {
        val param = mapOf("ossEnumNum" to "3", "sysMemberResourcesFunEnumNum" to "4")
        val file = File(audioFile)
        val body: RequestBody = file.asRequestBody("audio/*".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        return fileService.uploadAudioFile(part, param)
    }

    suspend fun uploadMediaResource(context: Context, uri: Uri, type: Int, fileService: FileService): ApiResp<MediaResourceUpload> {
        val contentResolver = context.contentResolver
        val otherParams = emptyMap<String, String>()
        // type 3 is a video, anything else is uploaded as audio
        val mediaType: String = if (type == MediaResource.TYPE_VIDEO) "video/*" else "audio/*"
        var name: String? = null
        // If the query returns null, the display-name column is absent or the cursor is empty,
        // name stays null. The part is then built without a filename.
        contentResolver.query(uri, null, null, null, null)?.use {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex >= 0 && it.moveToFirst()) {
                name = it.getString(nameIndex)
            }
        }
        LogUtils.d("name: $name")
        val part = MultipartBody.Part.createFormData(
                "file", name, InputStreamRequestBody(mediaType.toMediaTypeOrNull(), contentResolver, uri)
        )
        // Unlike the image and audio uploads, no extra enum parameters are sent here.
        return fileService.uploadMediaResource(part, otherParams)
    }
}
