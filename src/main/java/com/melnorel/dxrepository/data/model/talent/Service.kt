/*
 * Holds one talent service record as parsed by Gson, whose SerializedName annotations map server
 * JSON keys onto the Kotlin property names. Most values are read-only. appliedFlag is the
 * exception: setAppliedFlag writes it and isApplied reads it back. Computed properties turn
 * numeric codes into Chinese display text: statusFlag is matched against the nested Status enum,
 * timesUnit picks minute or session wording, and talentSex picks gender. UiStyle holds the nested
 * styling object from serviceStyleConfig.
 */
package com.melnorel.dxrepository.data.model.talent

import com.google.gson.annotations.SerializedName

/**
 * Every constructor field has a default, so the class can be built with no arguments, and the
 * generated equals and copy include the mutable appliedFlag.
 */
data class Service(
        val id: String = "",
        val serviceId: String = "",
        @SerializedName(value = "serviceName")
        val name: String? = null,
        @SerializedName(value = "serviceImgUrl")
        val icon: String? = null, // 图标

        @SerializedName(value = "talentDescription")
        val introduction: String? = null, // 简介

        @SerializedName(value = "talentPrice")
        val price: String? = null, // 价格/人/场(分钟)
        @SerializedName(value = "serviceMinute")
        val serviceTime: String? = null, // 分钟数或场数

        @SerializedName(value = "selectTalentServiceNum")
        val selectedQuantity: String? = null, // 人数
        @SerializedName(value = "status")
        val statusFlag: Int = 0, // 状态: 1, 可约; 2, 约满; 3, 暂停接单

        @SerializedName(value = "discountAmount")
        val couponAmount: String? = null, // 优惠券额度

        @SerializedName( value = "userCouponId")
        val couponId : Long = 0,//优惠券id
        @SerializedName( value = "earliestOrderTime")
        val reserveTime: String? = null, // 可约时间

        val startTime: String? = null, // 开始时间

        val endTime: String? = null, // 结束时间

        val banReason: String? = null, // 原因

        @SerializedName(value = "unsealTime")
        val unbanTime: String? = null, // 解封时间

        val categoryName: String? = null, // 分类名称

        val remark: String? = null,


        @SerializedName(value = "timeType")
        val timesUnit: Int = 0, // 服务项目计时类型

        @SerializedName(value = "leastNum")
        val orderMinLimit: Int = 0, // 最低消费多少人

        @SerializedName(value = "price")
        val unitPrice: String? = null, // 价格

        val earliestOrderTimeDate: String? = null,

        val createTime: String? = null,

        @SerializedName(value = "peopleCount")
        val applicantsCount: Int = 0, // 报名者数量

        @SerializedName(value = "userAddress")
        val address: String? = null,

        val talentNum: Int = 0, // 招募人数

        val talentSex: Int = 0, // 性别(0女，1男)

        @SerializedName(value = "serviceBeginTime")
        val beginTime: String? = null, // 预计开始时间

        val serviceDuration: String? = null, // 服务时长

        @SerializedName(value = "serviceUnitPrice")
        val cost: String? = null, // 酬劳

        @SerializedName(value = "counts")
        var appliedFlag: Int = 0, // 当前登录用户已报名是 1，未报名是 0

        @SerializedName(value = "myself")
        val isMyPost: Boolean = false, // 是否我发布的

        @SerializedName(value = "registeredAvatars")
        val appliedAvatars: List<String>? = null, // 当前已报名的一些头像

        @SerializedName(value = "serviceStyleConfig")
        val style: UiStyle? = null, // UI

        @SerializedName(value = "serviceShortName")
        val typeName: String? = null,
) {


    // Stores the boolean as the 1/0 code that the counts field uses, so isApplied is true after
    // setAppliedFlag(true).
    fun setAppliedFlag(isApplied: Boolean) {
        appliedFlag = if (isApplied) 1 else 0
    }

    // Picks the text by comparing statusFlag with each Status flag. For example, statusFlag 1 with
    // reserveTime "10:00" gives "最早可约 10:00". A null reserveTime prints as "null" in the template,
    // and any code outside 1 to 3, including the default 0, gives an empty string.
    val statusDescribe: String
        get() = when (statusFlag) {
            Status.Reserved.flag -> "最早可约 $reserveTime"
            Status.FullyBooked.flag -> "近三日约满"
            Status.Paused.flag -> "暂停接单"
            else -> ""
        }

    // timesUnit 为 0 时按分钟计，否则按场计
    val timesDesc: String
        get() = if (timesUnit == 0) "${serviceTime}分钟"
        else "${serviceTime}场"

    // Only 1 maps to 男; 0 and every other value fall through to 女.
    val gender: String
        get() = if (talentSex == 1) "男" else "女"

    // Only exactly 1 counts as applied; any other value reads as false.
    val isApplied
        get() = appliedFlag == 1

    // Holds icon, color and background strings as received, and each may be null.
    data class UiStyle(
            @SerializedName(value = "leftIcon")
            val typeIcon: String? = null, // 小图标

            @SerializedName(value = "posIcon")
            val locationIcon: String? = null, // 地址前的小图标

            @SerializedName(value = "btnColor")
            val butColor: String? = null,

            @SerializedName(value = "backImg")
            val bgImg: String? = null // 背景
    )

    // The flag values must equal the server's status codes, because statusDescribe compares
    // statusFlag with them directly.
    enum class Status(val flag: Int) {
        Reserved(1), // 可约

        FullyBooked(2), // 约满

        Paused(3) // 暂停接单
    }
}
