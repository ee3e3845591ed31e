/*
 * Chat message request; Gson renames id, content and typeId to uid, prompt and aiTypeId.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

data class AiMessageReq(
    @SerializedName("uid")
    val id: Long = System.currentTimeMillis(),
    @SerializedName("prompt")
    val content: String? = null,
    @SerializedName("aiTypeId")
    val typeId: String = "",
    val modelType: Int = 0,
    val modelId:Int = 2
)
