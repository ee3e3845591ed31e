/*
 * Paged request body inheriting PageReq, with mutable fields that callers can set after
 * construction; Gson sends gender as sex and lon/lat as longitude/latitude.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

data class TalentMomentReq(
    var type: Int = 0,
    @SerializedName("sex")
    var gender: String? = null,

    @SerializedName("longitude")
    var lon: String? = null,

    @SerializedName("latitude")
    var lat: String? = null,

    var talentId: String? = null
) : PageReq()
