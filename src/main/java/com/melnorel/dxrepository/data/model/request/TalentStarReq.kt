/*
 * Carries the user's coordinates as strings, which Gson sends as userLon and userLat.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

data class TalentStarReq(
    @SerializedName("userLon")
    val lon: String? = null,
    @SerializedName("userLat")
    val lat: String? = null
)
