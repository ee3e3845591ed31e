/*
 * Reads four integer flags from the funShowSwitch JSON object through Gson and exposes each as a
 * Boolean property that is true only when the flag equals 1.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each getter compares a nullable flag to 1, so a null home or a flag value of 2 still reads
 * false.
 */
data class HomeSetting(

    @SerializedName("funShowSwitch")
    val home: Home? = null
) {
    /**
     * An absent short key leaves its flag at 0, which the getters treat as off.
     */
    data class Home(

        /**
         * 距离设置
         *
         * 附近距离
         */
        @SerializedName("fjj")
        val nearbyDistanceFlag: Int = 0,

        /**
         * 距离设置
         *
         * 活跃距离
         */
        @SerializedName("hyj")
        val activeDistanceFlag: Int = 0,

        /**
         * 距离设置
         *
         * 新人距离
         */
        @SerializedName("xrj")
        val newcomerDistanceFlag: Int = 0,

        /**
         * 顶部筛选条件
         *
         * 筛选
         */
        @SerializedName("sx")
        val filterFlag: Int = 0
    )

    /**
     * 距离设置
     *
     * 附近距离
     */
    val showNearbyDistance get() = home?.nearbyDistanceFlag == 1

    /**
     * 距离设置
     *
     * 活跃距离
     */
    val showActiveDistance get() = home?.activeDistanceFlag == 1

    /**
     * 距离设置
     *
     * 新人距离
     */
    val showNewcomerDistance get() = home?.newcomerDistanceFlag == 1

    /**
     * 顶部筛选条件
     *
     * 筛选
     */
    val showFilter get() = home?.filterFlag == 1
}
