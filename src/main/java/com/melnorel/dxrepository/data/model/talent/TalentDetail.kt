/*
 * Holds one talent's profile as Gson parses it from server JSON, with SerializedName mapping
 * server keys such as headUrl, sex or labelList onto the Kotlin property names. Every constructor
 * parameter has a default, so a partial payload still yields a usable object. The methods below
 * derive display text and booleans from the raw fields, trimming names and accounts, formatting
 * numbers and distance through ApiHelper, and turning integer flags into checks. Only isFollow and
 * inBlacklist are var, so callers can update follow and blacklist state in place while the rest
 * stays read-only.
 */
package com.melnorel.dxrepository.data.model.talent

import com.melnorel.dxrepository.data.db.entity.user.Gender
import com.melnorel.dxrepository.data.model.TagInfo
import com.melnorel.dxrepository.util.ApiHelper
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so keys
 * missing from the JSON keep the defaults shown here.
 */
data class TalentDetail(
    
    val id: String = "",                                //    达人id

    val userId: String = "",                            //    达人用户Id

    val remark: String? = null,                        //    达人备注名称

    @SerializedName("headUrl")
    val avatar: String? = null,                             //    达人头像

    val mobile: String? = null,                         //    达人手机号

    val nickname: String? = null,                       //    达人昵称

    val agencyName: String? = null,                     //    达人经纪人

    val photos: List<String> = emptyList(),             //    达人相册图

    @SerializedName("orderCommentScore")
    val orderScore: String? = null,                     //    达人评分

    @SerializedName("realSimilarity")
    val similarity: String? = null,                     //    相似度

    @SerializedName("sex")
    val genderFlag: Int = 0,                                  //    达人性别

    val height: String? = null,                         //    达人身高

    val weight: String? = null,                         //    达人体重

    val age: String? = null,                            //    达人年龄

    val audio: String? = null,                          //    达人音频地址

    @SerializedName("birthdayTime")
    val birthDate: String? = null,                             //    出生年月日

    @SerializedName("recommendImg")
    val headImage: String? = null,                          //    达人推荐图

    @SerializedName("pwdMobile")
    val encryptedMobile: String? = null,                 //    达人手机号(加密)

    @SerializedName("orderCount")
    val orderQuantity: Int = 0,                                //    订单数

    @SerializedName("fansCount")
    val fansQuantity: Long = 0,                               //    粉丝数量(多少人关注了他)

    @SerializedName("likeCount")
    val likeQuantity: Long = 0,                               //    达人喜欢数量

    @SerializedName("orderComment")
    val orderReview: String? = null,                    //    达人评价

    @SerializedName("photoList")
    val photoAlbum: List<String> = emptyList(),        //    达人相册图

    val distance: String? = null,                       //    达人距离

    @SerializedName("attention")
    var isFollow: Boolean = false  ,                                  //    是否关注

    @SerializedName("labelList")
    val tags: List<TagInfo> = emptyList() ,               //    达人标签

    @SerializedName("evaluateList")
    val reviewTags: List<ReviewTag>? = null  ,                //    达人评价标签

    @SerializedName("inBlackList")
    var inBlacklist: Boolean = false    ,                             //    是否在黑名单

    val authWay: Int= 0    ,                                        //    达人认证方式(0: 未认证; 1: 视频认证; 2: 面基认证)

    val constellation: String? = null,                  //    达人星座

    val cityName: String? = null,                       //    达人地区

    @SerializedName("lastOnlineHours")
    val lastOnline: String? = null,                     //    达人最后在线时间(描述信息)

    @SerializedName("openWechat")
    val wxAccount: String? = null,                      //    微信号

    @SerializedName("isMemberCard")
    val isMember: Boolean = false,                            //    是否是会员卡

    @SerializedName("isWeChat")
    val isWxUnlocked: Boolean = false,                        //    是否已解锁微信号

    @SerializedName("isChat")
    val isChatUnlocked: Boolean = false ,                     //    是否已解除聊天

    @SerializedName("isDynamic")
    val isMomentUnlocked: Boolean = false ,                   //    是否已解锁动态

    @SerializedName("dadaNum")
    val accountCode: String? = null,                    //    搭搭号

    @SerializedName("realPersonStatus")
    val realPersonFlag: Int = 0                              //    是否真人(0: 否; 1: 是)

) {

    // One review label with its id, text and count, read from the evaluateId, evaluateName and
    // evaluateCount keys; the list itself is nullable, unlike tags.
    data class ReviewTag(
        @SerializedName("evaluateId")
        val id: Long = 0,
        @SerializedName("evaluateName")
        val content: String? = null,
        @SerializedName("evaluateCount")
        val quantity: Int = 0
    )

    // Keeps at most five characters, because the range 0..4 is inclusive: "Alexander" becomes
    // "Alexa", "Tom" stays "Tom", and a null or empty nickname gives "".
    fun getShowName(): String {
        val name = this.nickname
        if (name.isNullOrEmpty()) return ""
        return if (name.length > 5) name.substring(0..4) else name
    }

    // Height and weight arrive as nullable strings and go straight to ApiHelper.formatInteger for
    // display.
    fun getShowHeight(): String = ApiHelper.formatInteger(this.height)

    fun getShowWeight(): String = ApiHelper.formatInteger(this.weight)

    // Compares against Gender.Man.flag, so a payload with no sex key falls back to the default
    // flag 0.
    fun isMan(): Boolean = this.genderFlag == Gender.Man.flag

    // authWay is read as 0 for none, 1 for video and 2 for on-site, so a value outside these makes
    // all three checks false.
    fun isOnSiteAuth(): Boolean = this.authWay == 2

    fun isVideoAuth(): Boolean = this.authWay == 1

    fun isNotAuthed(): Boolean = this.authWay == 0

    // Only accounts over 16 characters are cut, to their first 15: a 17-character account shows
    // 15, a 16-character one shows whole, and null stays null.
    fun getShortWxAccount(): String? = if ((wxAccount?.length ?: 0) > 16) wxAccount?.substring(0, 15) else wxAccount

    // The caller's prompt string is passed along to ApiHelper with the raw distance.
    fun makeDistanceDescribe(prompt: String): String = ApiHelper.formatDistanceDescribe(distance, prompt)

    // Gives three outcomes: permission but no distance returns "未知", no distance without
    // permission returns "查看达人距离", and any distance returns the prefixed formatted value whatever
    // the permission.
    fun distanceDescribe(hasPermission: Boolean): String {
        if (hasPermission && distance.isNullOrEmpty()) return "未知"
        return if (distance.isNullOrEmpty()) {
            "查看达人距离"
        } else {
            "达人距离你" + ApiHelper.formatDistanceDescribe(distance)
        }
    }

    // Only a flag of exactly 1 counts as verified.
    fun isRealPerson() = realPersonFlag == 1

    companion object {
        /**
         * One shared instance built from all the defaults, with an empty id and userId.
         */
        val Empty = TalentDetail()
    }
}
