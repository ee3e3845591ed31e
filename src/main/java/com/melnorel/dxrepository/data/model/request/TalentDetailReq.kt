/*
 * Gson request body for talent details; Gson sends lon as y, lat as x and userId as talentUserId.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

data class TalentDetailReq(
    val talentId: String = "",
    @SerializedName("y")
    val lon: String? = null,
    @SerializedName("x")
    val lat: String? = null,
    @SerializedName("talentUserId")
    val userId: String? = null
)
