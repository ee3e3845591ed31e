/*
 * Plain holders for a two-part JSON message, a header of ids and status text and a payload of
 * timing, result and confidence, read by Gson.
 */
package com.lanlalor.nft.ai.audio

import com.google.gson.annotations.SerializedName

data class AsrData(
    val header: Header,
    val payload: Payload
) {
    data class Header(
        val namespace: String,
        val name: String,
        @SerializedName("message_id") val messageId: String,
        @SerializedName("task_id") val taskId: String,
        @SerializedName("status_text") val statusText: String
    )

    /**
     * Every field has a default, so a no-argument constructor exists and absent keys keep these
     * values.
     */
    data class Payload(
        val index: Int = 0,
        val time: Long = 0,
        @SerializedName( "begin_time") val beginTime: Long = 0,
        val result: String? = null,
        val confidence: Float = 0f,
    )
}
