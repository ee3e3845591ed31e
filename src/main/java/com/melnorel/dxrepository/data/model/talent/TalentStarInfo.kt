/*
 * Holds one talent's profile as Gson reads it from JSON. Several properties are bound to JSON keys
 * with other names, so "headUrl" fills avatar, "labelList" fills tags and "attention" fills
 * isFollow.
 */
package com.melnorel.dxrepository.data.model.talent

import com.melnorel.dxrepository.data.model.TagInfo
import com.google.gson.annotations.SerializedName

/**
 * Score, similarity, height, weight and age are kept as nullable strings. Lists default to null
 * and ids to empty strings. The "sex" key is read as an Int flag that defaults to 0.
 */
data class TalentStarInfo(
    val id: String = "",
    val talentId: String = "",
    val userId: String = "",
    val remark: String? = null,
    @SerializedName("headUrl")
    val avatar: String? = null,
    val mobile: String? = null,
    val nickname: String? = null,
    val agencyName: String? = null,
    val photos: List<String>? = null,
    @SerializedName("orderCommentScore")
    val orderScore: String? = null,
    @SerializedName("realSimilarity")
    val similarity: String? = null,
    @SerializedName("sex")
    val genderFlag: Int = 0,
    val height: String? = null,
    val weight: String? = null,
    val age: String? = null,
    val audio: String? = null,

    @SerializedName("birthdayTime")
    val birthDate: String? = null,
    @SerializedName("labelList")
    val tags: List<TagInfo>? = null,
    @SerializedName("images")
    val photoAlbum: List<String>? = null,
    val distance: String? = null,
    @SerializedName("attention")
    val isFollow: Boolean = false,
    @SerializedName("serviceList")
    val services: List<TagInfo>? = null
)
