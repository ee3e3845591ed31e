/*
 * Holds one record read by Gson, where @SerializedName maps headUrl, nickname, sex and
 * realSimilarity onto renamed properties.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing JSON keys leave 0 or null.
 */
data class Blacklist(
    val id: Long = 0,
    val talentId: Long = 0,
    @SerializedName("headUrl")
    val avatar: String? = null,
    @SerializedName("nickname")
    val name: String? = null,
    @SerializedName("sex")
    val genderFlag: Int = 0,
    val age: String? = null,
    // 相似度
    @SerializedName("realSimilarity")
    val similarity: String? = null
)
