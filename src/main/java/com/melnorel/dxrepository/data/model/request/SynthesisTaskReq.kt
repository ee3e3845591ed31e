/*
 * Gson request body for a synthesis task, with audioId sent under the JSON key resourceId.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

data class SynthesisTaskReq(
    val taskType: Int = 1,
    val videoUrl: String? = null,
    @SerializedName("resourceId")
    val audioId: Long = 0,
    val name: String = "",
)
