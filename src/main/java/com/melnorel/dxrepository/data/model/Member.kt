/*
 * Holds one membership record from JSON, reading the endTime key into expireDate.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

data class Member(
    val id: String? = null,
    val createTime: String? = null,
    val userId: String? = null,
    val type: Int = 0,
    @SerializedName("endTime")
    val expireDate: String? = null
)
