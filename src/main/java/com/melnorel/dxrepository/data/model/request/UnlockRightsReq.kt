/*
 * Unlock request for a talent; type is sent as serviceType, and userType defaults to 2.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

data class UnlockRightsReq(
    val talentId: String? = null,
    @SerializedName("serviceType")
    val type: String? = null,
    val userType: Int = 2
)
