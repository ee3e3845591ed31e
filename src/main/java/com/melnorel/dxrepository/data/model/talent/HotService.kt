/*
 * Holds one service as parsed from JSON by Gson, with a nested list of price entries.
 * SerializedName annotations map server keys to clearer property names. Every parameter has a
 * default, so Kotlin generates a no-arg constructor and keys missing from the JSON keep zero or
 * null.
 */
package com.melnorel.dxrepository.data.model.talent

import com.google.gson.annotations.SerializedName

/**
 * Renamed fields read their JSON key, so "imgUrl" fills icon and "leastNum" fills
 * minOrderQuantity.
 */
data class HotService(
    val id: Long = 0,

    val name: String? = null,

    /**
     * 图标
     */
    @SerializedName("imgUrl")
    val icon: String? = null,

    val categoryId: String? = null,

    @SerializedName("cateName")
    val categoryName: String? = null,

    val price: String? = null,

    @SerializedName("serviceMinute")
    val serviceTime: String? = null,

    val description: String? = null,

    /**
     * 起订数
     */
    @SerializedName("leastNum")
    val minOrderQuantity: Int = 0,

    /**
     * 计时方式
     */

    @SerializedName("timeType")
    val timesUnit: Int = 0,

    @SerializedName("detailImageUrlList")
    val detailUrls: List<String>? = null,

    /**
     * 下单数量
     */
    @SerializedName("orderCount")
    val orderQuantity: Long = 0,

    /**
     * 提供技能的达人数量
     */
    @SerializedName("talentNum")
    val talentQuantity: Long = 0,

    /**
     * 优惠券ID
     */
    @SerializedName("userCouponId")
    val couponId: String? = null,

    /**
     * 优惠券面额
     */
    @SerializedName("discountAmount")
    val couponAmount: String? = null,

    /**
     * 价格列表
     */
    @SerializedName("priceList")
    val prices: List<Price>? = null
){
    /**
     * One entry of the prices list, tied to its service through serviceId.
     */
    data class Price(val id: Long = 0,

                     val serviceId: Long = 0,

                     val price: String? = null,

                     /**
                      * 是否显示
                      * 0-否，1-是[isShow]
                      */
                     @SerializedName("display")
                     val showFlag: Int = 0
    ){
        /**
         * Only a display value of exactly 1 counts as shown; 0, a missing key or any other number
         * such as 2 gives false.
         */
        fun isShow(): Boolean{
            return showFlag == 1
        }
    }
}
