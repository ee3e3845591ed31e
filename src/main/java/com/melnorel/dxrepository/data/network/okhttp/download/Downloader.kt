/*
 * Downloads a file through a caller-supplied Retrofit call into app storage, reported as a Flow of
 * State. downloadFile runs the call on Dispatcher.defaultDispatcher, then either passes the body
 * and a createFile target to FileIOHelper.downloadFileFromBody or returns a flow emitting one
 * Failed.
 */
package com.melnorel.dxrepository.data.network.okhttp.download

import android.content.Context
import com.melnorel.dxrepository.data.network.Dispatcher
import com.melnorel.dxrepository.util.ApiHelper
import com.melnorel.dxrepository.util.FileIOHelper
import java.io.File
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

object Downloader {

    private const val PREFIX = "com.melnorel.dxrepository.data.network.okhttp.download_"
    const val EXTRA_URL = "${PREFIX}url"

    fun createFile(
        context: Context,
        url: String,
        parent: String? = null
    ): File {
        val fileName = ApiHelper.getFileName(url)
        // Uses external app storage when writable, else internal filesDir, also when
        // getExternalFilesDir returns null.
        val rootDir = if (FileIOHelper.isExternalStorageWritable())
            context.getExternalFilesDir(null) ?: context.filesDir else
            context.filesDir
        return File(rootDir, fileName)
    }

    suspend fun downloadFile(
        context: Context,
        url: String,
        parent: String? = null,
        call: suspend () -> Response<ResponseBody>
    ): Flow<State> = withContext(Dispatcher.defaultDispatcher) {
        // A throw yields a null body, as does a non-2xx response, whose Failed then carries no
        // error.
        val result = runCatching { call().body() }
        val body = result.getOrNull()
        if (body == null)
            flow { emit(State.Failed(result.exceptionOrNull())) }
        else
            FileIOHelper.downloadFileFromBody(createFile(context, url, parent), body)
    }
}
