/*
 * Login request body; Gson writes mobile as accountNumber and code as smsCode, while type keeps
 * its name and defaults to 14.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

data class AiLoginReq(
    val type: Int = 14,
    @SerializedName("accountNumber")
    val mobile: String = "",
    @SerializedName("smsCode")
    val code: String = ""
)
