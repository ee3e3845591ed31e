/*
 * Wraps a ResponseBody so that each read from its source updates a shared Progress and notifies a
 * listener. source() builds a buffered ForwardingSource over the original source once and caches
 * it. Each read forwards to the original source, then adds the bytes read, or nothing at end of
 * stream. It then sets the fraction, counts and done flag before calling the listener.
 */
package com.melnorel.dxrepository.data.network.okhttp.progress

import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

/**
 * desc    : 响应progress
 */

class ResponseBodyProgress(
    private val progress: Progress, //进度
    private val responseBody: ResponseBody, //原body
    private val progressListener: (Progress) -> Unit, //进度回调
) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null //包装后的source

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    /**
     * Because the wrapped source is cached, repeated calls share one stream and one running count.
     */
    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = source(responseBody.source()).buffer()
        }
        return bufferedSource!!
    }

    /** * 读取ResponseBody的每个字节 */
    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            //当前读取字节数
            private var totalBytesRead: Long = 0
            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount) //读取不到数据，直接返回-1
                // A read returning -1 adds nothing, so the total stays at its last value.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                //已读/总长度：进度百分比
                val percentage = totalBytesRead / responseBody.contentLength().toFloat()

                val contentLength = responseBody.contentLength()
                // Done becomes true only when a read returns -1, not when the total reaches
                // contentLength. For example, after reading 1000 of 1000 bytes, done stays false
                // until the next read returns -1.
                val done = bytesRead == -1L
                progress.apply {
                    response = percentage
                    responseBytesRead = totalBytesRead
                    responseLength = contentLength
                    isResponseDone = done
                }

                progressListener(progress)
                // The original count, including -1, is returned so callers still see end of
                // stream.
                return bytesRead
            }
        }
    }
}
