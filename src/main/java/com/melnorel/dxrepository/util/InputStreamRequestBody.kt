/*
 * Streams a content URI as an OkHttp request body, opening a fresh resolver stream on each writeTo
 * and closing it afterwards. The content length is not overridden, so it is reported as unknown.
 */
package com.melnorel.dxrepository.util

import android.content.ContentResolver
import android.net.Uri
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class InputStreamRequestBody(
        private val contentType: MediaType?,
        private val contentResolver: ContentResolver,
        private val uri: Uri
) : RequestBody() {

    override fun contentType(): MediaType? {
        return contentType
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        contentResolver.openInputStream(uri)?.use {
            sink.writeAll(it.source())
        }
    }
}
