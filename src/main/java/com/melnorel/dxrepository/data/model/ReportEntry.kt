/*
 * Holds one report reason parsed by Gson, with the JSON keys display and reasonName mapped onto
 * renamed fields; missing keys leave id empty and type and flag zero.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

data class ReportEntry(val id: String = "",
                       val type: Int = 0,
                       @SerializedName("display")
                       val displayFlag: Int = 0,
                       @SerializedName("reasonName")
                       val content: String? = null,
                       val typeName: String? = null) {

    /**
     * Only a flag of exactly 1 counts as displayed; 0, 2 or any other value gives false.
     */
    val isDisplay: Boolean
        get() = displayFlag == 1

    companion object {
        //1“动态内容相关”；2“服务相关”；3“达人内容包装举报”；4“取消订单”
        const val TYPE_MOMENT = 1//动态相关
        const val TYPE_COMPLAINT = 2//投诉达人
        const val TYPE_TALENT_COMPLAINT = 3//达人内容举报
        const val TYPE_CANCEL_ORDER = 4//取消订单
    }
}
