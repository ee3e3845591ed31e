/*
 * Request body whose only field is written to JSON as systemType and defaults to 14.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

data class AiCheckFree(
    @SerializedName("systemType")
    val type: Int = 14
)
