/*
 * Gson fills token from the JSON key token, otherwise null.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

data class AccountInfo(
    @SerializedName("token")
    val token: String? = null
)
