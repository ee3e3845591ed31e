/*
 * Copies byte streams into files through a 512 KiB buffer and reports whether external storage is
 * mounted. writeFileFromIS copies synchronously into an open file descriptor and reports the
 * outcome as a Boolean. downloadFileFromBody returns a cold flow that runs on the IO dispatcher
 * once collected, writes an OkHttp response body to a file and emits progress percentages, then a
 * finished or failed state. Both copy methods close the input and output streams on every path,
 * and they log errors from closing instead of throwing them.
 */
package com.melnorel.dxrepository.util

import android.os.Environment
import com.melnorel.dxrepository.data.network.okhttp.download.State
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

object FileIOHelper {

    /**
     * 512 * 1024 = 524288 bytes, used both as the output buffer size and as the read chunk, so one
     * read can fill the whole buffer.
     */
    private const val sBufferSize = 512 * 1024

    /**
     * Returns true only when every read and write finished. Any IOException, including one from
     * opening the descriptor, is logged and turned into false. The input stream is closed either
     * way.
     */
    fun writeFileFromIS(fileDescriptor: FileDescriptor, `is`: InputStream): Boolean {
        var os: OutputStream? = null
        return try {
            os = BufferedOutputStream(FileOutputStream(fileDescriptor), sBufferSize)
            val data = ByteArray(sBufferSize)
            var len: Int
            while (`is`.read(data).also { len = it } != -1) {
                os.write(data, 0, len)
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } finally {
            try {
                `is`.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Nothing is read until the flow is collected, and flowOn moves the reading, writing and
     * emitting upstream onto Dispatchers.IO.
     */
    fun downloadFileFromBody(file: File, responseBody: ResponseBody): Flow<State> {
        return flow {
            val inputStream = responseBody.byteStream()
            val total = responseBody.contentLength()
            emit(State.Progress(0))
            var os: OutputStream? = null
            // Marks whether an exception came out of emit, that is, from the collector. Such
            // exceptions are rethrown rather than reported as Failed, because emitting again after
            // a downstream failure would break the flow's exception transparency.
            var inEmit = false
            try {
                os = BufferedOutputStream(FileOutputStream(file), sBufferSize)
                val data = ByteArray(sBufferSize)
                var len: Int
                var sum = 0L
                while (inputStream.read(data).also { len = it } != -1) {
                    os.write(data, 0, len)
                    sum += len
                    inEmit = true
                    // Example: with total 2000000 and sum 524288, 52428800 / 2000000 = 26.2, which
                    // gives 26. An unknown (-1) or zero length keeps progress at 0. One value is
                    // emitted per chunk, so repeated percentages are possible.
                    emit(State.Progress(if (total > 0) ((100 * sum).toFloat() / total).toInt() else 0))
                    inEmit = false
                }
                inEmit = true
                emit(State.Finished(file.absolutePath))
            } catch (e: Exception) {
                if (inEmit) throw e
                e.printStackTrace()
                emit(State.Failed(e))
            } finally {
                try {
                    inputStream.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
                if (os != null) {
                    try {
                        os.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /* Checks if external storage is available for read and write */
    fun isExternalStorageWritable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /* Checks if external storage is available to at least read */
    fun isExternalStorageReadable(): Boolean {
        val state = Environment.getExternalStorageState()
        return setOf(
                Environment.MEDIA_MOUNTED,
                Environment.MEDIA_MOUNTED_READ_ONLY
        ).contains(state)
    }
}
