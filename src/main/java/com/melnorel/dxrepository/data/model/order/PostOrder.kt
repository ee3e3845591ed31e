/*
 * Holds one order parsed by Gson, where SerializedName maps server JSON keys to local property
 * names, such as orderNum to sn. Computed getters turn the raw fields into display text and a
 * typed State: the gender label, whether any talent is matched, the duration text and the order
 * state.
 */
package com.melnorel.dxrepository.data.model.order

import com.melnorel.dxrepository.data.db.entity.user.Gender
import com.google.gson.annotations.SerializedName

data class PostOrder(
    val id: Long = 0,
    @SerializedName("orderNum") val sn: String? = null,
    val serviceId: Long = 0,
    @SerializedName("timeType") val timesUnit: Int = 0,
    @SerializedName("serviceImgUrl") val serviceIcon: String? = null,
    val serviceName: String? = null,
    @SerializedName("serviceIntroduce") val serviceDesc: String? = null,
    @SerializedName("serviceMinute") val serviceTime: String? = null,
    val serviceUnitPrice: String? = null,
    val serviceDuration: Int = 0,
    val userId: Long = 0,
    val userName: String? = null,
    val serviceBeginTime: String? = null,
    val orderTime: String? = null,
    val tripMode: String? = null,
    val orderState: String? = null,
    val payAmount: Double = 0.0,
    val totalAmount: Double = 0.0,
    val couponAmount: Double = 0.0,
    val taxiAmount: Double = 0.0,
    val payForm: String? = null,
    val expireTime: String? = null,
    val vipLevel: Int = 0,
    @SerializedName("talentSex") val talentSexFlag: Int = 0,
    @SerializedName("talentNum") val talentQuantity: Int = 0,
    val payTime: String? = null,
    val cancelTime: String? = null,
    @SerializedName("confNum") val orderQuantity: String? = null,
    @SerializedName("userSnapshoot") val address: Address? = null,
    @SerializedName("itemInfoList") val talents: List<OrderTalent>? = null,
    @SerializedName("changeTalentCount") val matchedQuantity: Int = 0,
    @SerializedName("expireDuration") val matchingDuration: String? = null
){
    /**
     * Every flag other than Gender.Woman's reads as 男 (male), so an unknown value also shows male.
     */
    val genderDesc get() = if (talentSexFlag == Gender.Woman.flag) "女" else "男"

    /**
     * True while matchedQuantity, read from changeTalentCount, is still 0.
     */
    val isNotMatched get() = matchedQuantity == 0

    // timesUnit 0 means minutes, anything else counts sessions
    val timesDesc: String get() = StringBuilder().apply {
        // For example, serviceTime "30" gives "30分钟" with timesUnit 0 and "30场" with timesUnit 2.
        if (timesUnit == 0)
            append(serviceTime).append("分钟")
        else
            append(serviceTime).append("场")
    }.toString()

    /**
     * Compares the raw server string with each State id, so "confirming" gives Confirm, and null
     * or any unlisted string gives None.
     */
    val state get() = when (orderState) {
        State.Pending.id -> State.Pending
        State.Confirm.id -> State.Confirm
        State.Unpaid.id -> State.Unpaid
        else -> State.None
    }

    /**
     * The ids are the server's orderState strings; None is reached only through the else branch,
     * never by its empty id.
     */
    enum class State(val id: String) {
        Pending("pending"), Confirm("confirming"), Unpaid("unpaid_pay"), None("")
    }
}
