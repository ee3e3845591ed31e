/*
 * Holds one parameter whose JSON keys paramKey, paramType and paramValue are mapped by
 * @SerializedName.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave type 0 and the strings null.
 */
data class ConfigInfo(
    @SerializedName("paramKey")
    val key: String? = null,
    @SerializedName("paramType")
    val type: Int = 0,
    @SerializedName("paramValue")
    val value: String? = null,
    val remark: String? = null
)
