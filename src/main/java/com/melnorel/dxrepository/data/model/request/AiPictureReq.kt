/*
 * Picture request body; content and typeId go out as prompt and aiTypeId, while sum, taskParameter
 * and resultConfig are strings defaulting to "1".
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

data class AiPictureReq(
    @SerializedName("prompt")
    val content: String? = null,
    val sum: String = "1",
    val taskParameter: String = "1",
    val resultConfig: String = "1",
    @SerializedName("aiTypeId")
    val typeId: String = ""
)
