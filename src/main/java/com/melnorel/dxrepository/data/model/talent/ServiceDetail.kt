/*
 * Holds a skill's details as parsed by Gson, where several JSON keys map to differently named
 * properties through SerializedName. Two getters derive display values: one takes the first price
 * entry, the other joins serviceTime with a unit chosen by timesUnit.
 */
package com.melnorel.dxrepository.data.model.talent

import com.google.gson.annotations.SerializedName

/**
 * @describe: 技能详情
 */
data class ServiceDetail(
    val id: Long = 0L,
    val name: String? = null,
    @SerializedName("imgUrl")
    val icon: String? = null,
    val categoryId: String? = null,
    @SerializedName("cateName")
    val categoryName: String? = null,
    @SerializedName("serviceMinute")
    val serviceTime: String? = null,
    val description: String? = null,
    @SerializedName("leastNum")
    val minOrderQuantity: Int = 0,
    @SerializedName("timeType")
    val timesUnit: Int = 0,//0、按分钟计时 1、按场次计时
    @SerializedName("detailImageUrlList")
    val detailUrls: List<String>? = null,
    @SerializedName("orderCount")
    val orderQuantity: Long = 0L,
    @SerializedName("talentNum")
    val talentQuantity: Long = 0L,
    @SerializedName("userCouponId")
    val couponId: Long = 0L,
    @SerializedName("discountAmount")
    val couponAmount: String? = null,
    @SerializedName("priceList")
    val prices: List<Price>? = null
) {
    /**
     * Reads only the first entry of prices; it is null when the list is null or empty.
     */
    val price: String?
        get() = prices?.getOrNull(0)?.price
    /**
     * timesUnit 0 adds the minute suffix and any other value adds the session suffix, so
     * serviceTime "60" with timesUnit 0 gives "60分钟".
     */
    val timesDesc: String
        get() = if (timesUnit == 0) {
            "$serviceTime" + "分钟"
        } else {
            "$serviceTime" + "场"
        }

    data class Price(
        val id: Long = 0L,
        val serviceId: Long = 0L,
        val price: String? = null,
        @SerializedName("display")
        val showFlag: Int = 0
    ) {
        /**
         * Only a showFlag of exactly 1 counts as shown, so the default 0 is hidden.
         */
        val isShow: Boolean
            get() = showFlag == 1
    }
}
