/*
 * Holds one talent record parsed by Gson from server JSON, with @SerializedName mapping server
 * keys onto the Kotlin property names. Every constructor parameter has a default, so a key absent
 * from the payload leaves an empty string, null, zero or an empty list. The getters in the class
 * body derive display text and flags from these raw fields on every read and store nothing.
 * isFollow is the only var, so it is the one field that can change in place after parsing.
 */
package com.melnorel.dxrepository.data.model.talent

import com.melnorel.dxrepository.data.db.entity.user.Gender
import com.melnorel.dxrepository.data.model.TagInfo
import com.melnorel.dxrepository.util.ApiHelper
import com.google.gson.annotations.SerializedName

data class Talent(
    val id: String = "",

    val userId: String = "",

    val remark: String? = null,

    @SerializedName("headUrl")
    val avatar: String? = null,

    val mobile: String? = null,

    val nickname: String? = null,

    val agencyName: String? = null,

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

    @SerializedName("recommendImg")
    val headImage: String? = null,

    @SerializedName("pwdMobile")
    val encryptedMobile: String? = null,

    @SerializedName("orderCount")
    val orderQuantity: Int = 0,

    @SerializedName("fansCount")
    val fansQuantity: Long = 0,

    @SerializedName("likeCount")
    val likeQuantity: Long = 0,

    @SerializedName("orderComment")
    val orderReview: String? = null,

    @SerializedName("images")
    val photoAlbum: List<String>? = null,

    val distance: String? = null,

    @SerializedName("attention")
    var isFollow: Boolean = false,

    val onlineStatus: Int = 0,

    @SerializedName("sysTalentServiceId")
    val serviceId: Long = 0,

    @SerializedName("name")
    val serviceName: String? = null,

    @SerializedName("imgUrl")
    val serviceIcon: String? = null,

    @SerializedName("serviceMinute")
    val serviceDuration: Int = 0,

    @SerializedName("talentDescription")
    val serviceDesc: String? = null,

    @SerializedName("talentPrice")
    val servicePrice: String? = null,

    @SerializedName("selectTalentNum")
    val serviceTimes: String? = null,

    @SerializedName("status")
    val reserveStatus: String? = null,

    @SerializedName("otherServiceNum")
    val serviceNum: Int = 0,

    @SerializedName("userCouponId")
    val couponId: String? = null,

    @SerializedName("discountAmount")
    val couponAmount: String? = null,

    val longitude: Double = 0.0,

    val latitude: Double = 0.0,

    @SerializedName("timeType")
    val timesUnit: Int = 0,

    val earliestOrderTime: String? = null,

    @SerializedName("labelList")
    val tags: List<TagInfo> = emptyList(),

    val authWay: Int = 0,

    val constellations: String? = null,

    val cityName: String? = null,

    @SerializedName("ageGroup")
    val generation: String? = null,

    @SerializedName("activeTimeDesc")
    val lastOnline: String? = null,

    @SerializedName("openWechat")
    val wxAccount: String? = null,

    val rightMark: String? = null,

    @SerializedName("dadaNum")
    val accountCode: String? = null,

    @SerializedName("realPersonStatus")
    val realPersonFlag: Int = 0

) {
    // Appends a unit suffix to the duration number: timesUnit 0 gives "30分钟" for serviceDuration
    // 30, and any other timesUnit gives "30场".
    val serviceTimesDesc
        get() = "$serviceDuration" + if (timesUnit == 0) "分钟" else "场"

    // Passes the raw distance string, which may be null, to ApiHelper for formatting each time it
    // is read.
    val distanceDescribe
        get() = ApiHelper.formatDistanceDescribe(distance)

    // Any genderFlag other than Gender.Man.flag, including unknown codes, reads as false.
    val isMan
        get() = genderFlag == Gender.Man.flag

    // authWay uses 0 for not authenticated, 1 for video and 2 for on-site, so a value outside 0 to
    // 2 makes all three flags false.
    val isOnSiteAuth
        get() = authWay == 2

    val isVideoAuth
        get() = authWay == 1

    val isNotAuthed
        get() = authWay == 0

    // Only exactly 1 counts, so the default 0 and any other code read as false.
    val isRealPerson
        get() = realPersonFlag == 1
}
