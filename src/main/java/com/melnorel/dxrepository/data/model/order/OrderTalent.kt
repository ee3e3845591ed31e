/*
 * Holds one talent's entry in an order, with Gson @SerializedName mapping JSON keys such as
 * talentName and sex onto differently named properties, and defaults of zero or null filling any
 * absent field. Its methods derive values from those fields: a total of the two prices, two checks
 * on authWay (2 for on-site, 1 for video), and a reserve check that is true when reserveFlag is 0.
 */
package com.melnorel.dxrepository.data.model.order

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * @description 订单达人信息
 */
data class OrderTalent(
    val id: Long = 0L,
    val talentId: Long = 0L,        //达人Id
    /**
     * 达人服务资料ID
     */
    val talentServiceId: Long = 0L,
    /**
     * 达人名称
     */
    @SerializedName("talentName") val name: String? = null,
    /**
     * 达人头像
     */
    @SerializedName("talentHeadUrl") val icon: String? = null,
    /**
     * 达人服务ID
     */
    val serviceId : Long = 0L,
    /**
     * 状态
     */
    val status: String? = null,
    /**
     * 服务的费用
     */
    val servicePrice: Double = 0.0,
    /**
     * 车费
     */
    val taxiPrice: Double = 0.0,
    /**
     * 达人介绍
     */
    @SerializedName("talentDescription") val serviceDesc: String? = null,
    /**
     * 达人性别
     */
    @SerializedName("sex") val sexFlag: Int = 0,
    /**
     * 达人年龄
     */
    val age: Int = 0,
    /**
     * 达人身高
     */
    val height: String? = null,
    /**
     * 达人体重
     */
    val weight: String? = null,
    /**
     * 订单评价分数
     */
    @SerializedName("orderCommentScore") val orderScore: String? = null,
    /**
     * 是否接受预约
     */
    @SerializedName("subscribe") val reserveFlag: Int = 0,
    /**
     * 达人认证类型
     */
    val authWay: Int = 0,
    /**
     * 时间戳
     */
    val timeStamp: Long = 0L
){
    fun getTotalAmount(): Double =
        (BigDecimal(servicePrice) + BigDecimal(taxiPrice)).toDouble()

    /**
     * @description 判断是否面审
     */
    fun isOnSiteAuth() = authWay == 2

    /**
     * @description 判断是否视频审核
     */
    fun isVideoAuth() = authWay == 1

    /**
     * @description 是否有预约标签
     */
    fun isEnableReserve() = reserveFlag == 0
}
