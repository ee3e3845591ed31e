package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * 员工入驻请求
 */
data class RegisterTalentReq(
    /**
     * 经度
     */
    val longitude: String? = null,
    /**
     * 纬度
     */
    val latitude: String? = null,
    /**
     * 性别
     */
    val sex: Int = 0,
    /**
     * 身高
     */
    val height: String? = null,
    /**
     * 体重
     */
    val weight: String? = null,
    /**
     * 出生日期
     */
    val birth: String? = null,
    /**
     * 昵称
     */
    val nickname: String? = null,
    /**
     * 头像
     */
    @SerializedName("healUrl")
    val avatar: String? = null,
    /**
     * 微信号
     */
    @SerializedName("openWechat")
    val wx: String? = null,
    /**
     * 问候语
     */
    @SerializedName("greeted")
    val greet: List<String>? = null
)
