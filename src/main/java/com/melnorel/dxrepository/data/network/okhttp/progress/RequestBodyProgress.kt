/*
 * Wraps a RequestBody so that each chunk sent to the network updates a shared Progress and passes
 * it to a listener. writeTo sends the wrapped body's output through a counting ForwardingSink.
 * Each write forwards the bytes first, then sets the fraction, byte counts and done flag, then
 * calls the listener. The same Progress instance is changed in place and handed over every time.
 */
package com.melnorel.dxrepository.data.network.okhttp.progress

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * desc    : 请求progressbody
 */

class RequestBodyProgress(
    private val progress: Progress, //请求状态
    private val requestBody: RequestBody, //包装的body
    private val progressListener: (Progress) -> Unit, //状态回调
) : RequestBody() {

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun contentLength(): Long {
        return requestBody.contentLength() //原来的RequestBody的长度
    }

    override fun isDuplex(): Boolean {
        return requestBody.isDuplex()
    }

    override fun isOneShot(): Boolean {
        return requestBody.isOneShot()
    }

    /**
     * Each call builds a new counting sink with a count of zero, so a body written twice counts
     * from zero again.
     */
    override fun writeTo(sink: BufferedSink) { //重写这个方法，这里会将Body的数据写到sink中
        //包装sink
        val countingSink = sink(sink).buffer()
        //写入数据，这里会调用我们重写的write方法
        requestBody.writeTo(countingSink)
        // Without this flush, the tail left in the buffer would not reach the counting sink, so it
        // would be neither counted nor sent.
        countingSink.flush()
    }


    private fun sink(sinker: Sink): Sink {
        return object : ForwardingSink(sinker) {

            private var totalBytesWritten = 0L //记录发出去的长度

            @Throws(IOException::class)
            override fun write(source: Buffer, byteCount: Long) {
                // The bytes are forwarded before counting, so a write that throws leaves the count
                // and the Progress unchanged.
                super.write(source, byteCount)
                totalBytesWritten += byteCount
                //当前写入长度百分比
                val percentage = totalBytesWritten / requestBody.contentLength().toFloat()

                val contentLength = requestBody.contentLength()
                // The done flag needs an exact match. For example, 16384 of 16384 bytes gives
                // request 1.0 and done true, while 4096 of 16384 gives 0.25.
                val done = totalBytesWritten == contentLength

                progress.apply {
                    request = percentage
                    requestBytesWritten = totalBytesWritten
                    requestLength = contentLength
                    isRequestDone = done
                }

                progressListener(progress)
            }


        }
    }
}
