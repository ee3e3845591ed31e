package com.melnorel.dxrepository.data.model.talent

import com.google.gson.annotations.SerializedName

/**
 * @describe:泡泡技师实体
 */
data class TalentBubble(
    val id: Long = 0L,
    @SerializedName("headUrl")
    val icon: String? = null,
    val nickname: String? = null,
    @SerializedName("sex")
    val sexFlag: Int = 0
)
