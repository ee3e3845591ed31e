/*
 * Holds a user's id, name and optional avatar; Gson reads the id from the "ident" key.
 */
package com.melnorel.dxcore.model

import com.google.gson.annotations.SerializedName

data class ImUser(
    @SerializedName("ident")
    val id: String,
    val name: String,
    val avatar: String? = null
)
