/*
 * Client login request with mobile and code, plus an optional unionId that is serialized as uniId.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

data class ClientLoginReq(
    val mobile: String = "",
    val code: String = "",
    @SerializedName("uniId")
    val unionId: String? = null
)
