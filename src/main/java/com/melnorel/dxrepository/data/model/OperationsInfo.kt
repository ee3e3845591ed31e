/*
 * Describes one operations entry from JSON, with imgUrl read into image and display into
 * displayFlag.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

/**
 * Absent numeric keys leave their zero defaults.
 */
data class OperationsInfo(
    val id: Long = 0,
    val name: String? = null,
    val type: Int = 0,
    val description: String? = null,
    val title: String? = null,
    val jumpType: Int = 0,
    val jumpUrl: String? = null,
    @SerializedName("imgUrl")
    val image: String? = null,
    @SerializedName("display")
    val displayFlag: Int = 0,
    val urlType: Int = 0
)
