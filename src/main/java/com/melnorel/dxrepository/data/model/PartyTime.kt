/*
 * Pairs the dateStr date string with its serviceTimeVOList of service times; both stay null when
 * absent.
 */
package com.melnorel.dxrepository.data.model

import com.melnorel.dxrepository.data.model.order.ServiceTime
import com.google.gson.annotations.SerializedName

data class PartyTime(
    @SerializedName("dateStr")
    val date: String? = null,
    @SerializedName("serviceTimeVOList")
    val timeList: List<ServiceTime>? = null
)
