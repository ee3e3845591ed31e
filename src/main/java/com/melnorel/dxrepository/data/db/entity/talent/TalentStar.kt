/*
 * Defines the Room row stored in table talent_star and lets it be built from a TalentStarInfo. The
 * secondary constructor copies each field across, turning null lists into empty ones. The getters
 * below compute display values on every read by passing the raw strings to ApiHelper formatting;
 * isMan compares genderFlag with Gender.Man.flag.
 */
package com.melnorel.dxrepository.data.db.entity.talent

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnorel.dxrepository.data.db.entity.user.Gender
import com.melnorel.dxrepository.data.model.TagInfo
import com.melnorel.dxrepository.data.model.talent.TalentStarInfo
import com.melnorel.dxrepository.util.ApiHelper

/**
 * talentId is stored in column providerId, so queries must use that column name rather than the
 * property name. isFollow is the only var, so the follow state can change on an existing instance
 * without copying it.
 */
@Entity(tableName = "talent_star")
data class TalentStar(
    @PrimaryKey
    val id: String = "",
    @ColumnInfo(name = "providerId")
    val talentId: String = "",
    val userId: String? = null,
    val remark: String? = null,
    val avatar: String? = null,
    val mobile: String? = null,
    val nickname: String? = null,
    val agencyName: String? = null,
    val photos: List<String> = emptyList(),
    val orderScore: String? = null,
    val similarity: String? = null,
    val genderFlag: Int = 0,
    val height: String? = null,
    val weight: String? = null,
    val age: String? = null,
    val audio: String? = null,
    val birthDate: String? = null,
    val tags: List<String> = emptyList(),
    val photoAlbum: List<String> = emptyList(),
    val distance: String? = null,
    var isFollow: Boolean = false,
    val services: List<TagInfo> = emptyList(),
) {
    /**
     * Null photos, photoAlbum and services from the info become empty lists. Tags keep only their
     * names, and a tag with a null name becomes an empty string, so tags [A, unnamed] give ["A",
     * ""] and keep their count and order.
     */
    constructor(info: TalentStarInfo) : this(
        id = info.id,
        talentId = info.talentId,
        userId = info.userId,
        remark = info.remark,
        avatar = info.avatar,
        mobile = info.mobile,
        nickname = info.nickname,
        agencyName = info.agencyName,
        photos = info.photos ?: emptyList(),
        orderScore = info.orderScore,
        similarity = info.similarity,
        genderFlag = info.genderFlag,
        height = info.height,
        weight = info.weight,
        age = info.age,
        audio = info.audio,
        birthDate = info.birthDate,
        tags = info.tags?.map { tagInfo ->
            tagInfo.name ?: ""
        } ?: emptyList(),
        photoAlbum = info.photoAlbum ?: emptyList(),
        distance = info.distance,
        isFollow = info.isFollow,
        services = info.services ?: emptyList(),
    )

    //是否是男性
    val isMan: Boolean
        get() = genderFlag == Gender.Man.flag

    /**
     * 显示的名字
     */
    val showName: String?
        get() = ApiHelper.formatNickname(nickname)

    /**
     * 显示的身高
     */
    val showHeight: String?
        get() = ApiHelper.formatInteger(height)

    /**
     * 显示的体重
     */
    val showWeight: String?
        get() = ApiHelper.formatInteger(weight)

    /**
     * 显示的距离
     */
    val distanceDescribe: String?
        get() = ApiHelper.formatDistanceDescribe(distance)
}
