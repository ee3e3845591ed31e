/*
 * Request body for editing a user profile. Gson writes annotated properties under their server
 * keys, such as avatar as headUrl and gender as sex.
 */
package com.melnorel.dxrepository.data.model.request

import com.melnorel.dxrepository.data.model.TagInfo
import com.google.gson.annotations.SerializedName

/**
 * gender defaults to 0 rather than null, so it is written as a number even when unset.
 */
data class ModifyUserReq(
    @SerializedName("headUrl")
    val avatar: String? = null,
    val nickname: String? = null,
    @SerializedName("birthdayTime")
    val birthDate: String? = null,
    @SerializedName("sex")
    val gender: Int = 0,
    @SerializedName("labelList")
    val tags: List<TagInfo>? = null,
    @SerializedName("openWechat")
    val wx: String? = null
)
