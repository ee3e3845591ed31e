/*
 * Gson request body for a talent report; entryId, content and pictures go out as labelId, info and
 * imgs, with pictures held as one string.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

data class TalentReportReq (
    val talentId: String? = null,
    @SerializedName("labelId")
    val entryId: String? = null,
    @SerializedName("info")
    val content: String? = null,
    @SerializedName("imgs")
    val pictures: String? = null
)
