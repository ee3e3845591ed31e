/*
 * Maps a coupon JSON payload for Gson: the detailJson object becomes Info and the employDetailInfo
 * array becomes a list of EmployInfo.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor, and keys absent from the
 * JSON keep 0, false or null.
 */
data class Coupon(

    val id: Long = 0,

    val userId: Long = 0,

    val spuId: Long = 0,

    val type: Int = 0,

    val status: Int = 0,

    val sourceType: Int = 0,

    val remark: String? = null,

    val employTime: String? = null,

    val operationId: String? = null,

    val operationName: String? = null,

    val expireTime: String? = null,

    val startTime: String? = null,

    val employScopeStr: String? = null,

    val isAvailable: Boolean = false,

    @SerializedName("detailJson")
    val info: Info? = null,

    @SerializedName("employDetailInfo")
    val employInfo: List<EmployInfo>? = null
) {
    /**
     * Amounts and times stay raw strings; nothing here parses them.
     */
    data class Info(
        val id: Long = 0,
        val title: String? = null,
        val employScope: Int = 0,
        val status: Int = 0,
        val timeType: Int = 0,
        val employDetail: String? = null,
        val threshold: String? = null,
        val faceValue: String? = null,
        val startTime: String? = null,
        val endTime: String? = null,
        val longTime: String? = null,
        val remark: String? = null,
        val employTime: String? = null
    )

    /**
     * A missing employDetailInfo array leaves employInfo null, not empty.
     */
    data class EmployInfo(
        val id: Long = 0,
        val name: String? = null
    )
}
