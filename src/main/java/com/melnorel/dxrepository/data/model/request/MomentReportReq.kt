/*
 * Request body for reporting a moment entry, with each annotated property sent under its report
 * field name.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * entryType defaults to 0, while reason and picturesJson are nullable.
 */
data class MomentReportReq(
    @SerializedName("reportTypeId")
    val entryId: String = "",
    @SerializedName("reportType")
    val entryType: Int = 0,
    @SerializedName("reportReason")
    val reason: String? = null,
    @SerializedName("reportUrls")
    val picturesJson: String? = null,
    @SerializedName("trendsId")
    val momentId: String = ""
)
