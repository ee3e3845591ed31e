/*
 * Holds one talent's posted moment as Gson reads it from JSON, with SerializedName mapping the
 * server's keys onto the Kotlin property names. The like, follow, blacklist and visibility fields
 * are var, so they can be changed on the same instance. The display helpers pass the raw values to
 * ApiHelper for formatting.
 */
package com.melnorel.dxrepository.data.model.talent

import com.melnorel.dxrepository.data.db.entity.user.Gender
import com.melnorel.dxrepository.data.model.TagInfo
import com.melnorel.dxrepository.util.ApiHelper
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key absent from the JSON leaves that default in place;
 * equals and copy also compare the mutable fields.
 */
data class Moment(
    val id: String ="",
    val talentId: String = "",
    @SerializedName("longitude")
    val lon: Double = 0.0,
    @SerializedName("latitude")
    val lat: Double = 0.0,
    val status: Int = 0,
    val content: String? = null,
    @SerializedName("type")
    val mediaType: Int = 0,
    @SerializedName("urls")
    val mediaUrl: String? = null,
    @SerializedName("coverImageUrl")
    val videoCover: String? = null,
    @SerializedName("remark")
    val banInfo: String? = null,
    @SerializedName("praise")
    var likeQuantity: Long = 0L,
    @SerializedName("praiseYet")
    var likeFlag: Int = 0,
    @SerializedName("addrDetail")
    val postAddress: String? = null,
    @SerializedName("createTime")
    val postTime: String? = null,
    @SerializedName("urlList")
    val mediaUrlList: List<String>? = null,
    @SerializedName("headUrl")
    val avatar: String? = null,
    val mobile: String? = null,
    val nickname: String? = null,
    val agencyName: String? = null,
    @SerializedName("realSimilarity")
    val similarity: String? = null,
    @SerializedName("sex")
    val genderFlag: Int = 0,
    val height: String? = null,
    val weight: String? = null,
    val age: String? = null,
    @SerializedName("birthdayTime")
    val birthDate: String? = null,
    @SerializedName("labelList")
    val services: List<TagInfo> = emptyList(),
    @SerializedName("attention")
    var isFollowed: Boolean = false,
    var isBlacklisted: Boolean = false,
    @SerializedName("display")
    var isVisible: Boolean = false,
    @SerializedName("hoursByRelease")
    val postTimeText: String? = null,
    val constellations: String? = null,
    val cityName: String? = null,
    @SerializedName("ageGroup")
    val generation: String? = null
) {

    // Only a flag of exactly 1 counts as liked; the default 0 and any other value read as not
    // liked.
    fun isLiked() = likeFlag == 1

    // Compares the raw sex flag with Gender.Man's flag, so the default 0 counts as a man only if
    // that flag is 0.
    fun isMan() = genderFlag == Gender.Man.flag

    fun getShowName() = ApiHelper.formatNickname(nickname)

    fun getShowLikeQuantity() = ApiHelper.formatLikeQuantity(likeQuantity)

    // Height arrives as a string and is passed to the integer formatter unchanged, even when null.
    fun getShowHeight() = ApiHelper.formatInteger(height)

    fun getShowWeight() = ApiHelper.formatInteger(weight)

    // mediaType stores these flag numbers rather than the enum, so matching on flag maps it back.
    enum class MediaType(val flag: Int) {
        Image(1), Video(2), Audio(3), Other(4)
    }

    // status holds one of these flags, but its default of 0 matches none of them.
    enum class Status(val flag: Int) {
        /** 默认 */
        Default(1),
        /** 审核通过 */
        PassTrial(2),
        /** 封禁 */
        Ban(3)
    }

}
