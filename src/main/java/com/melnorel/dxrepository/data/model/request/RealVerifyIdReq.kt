/*
 * Request with an ID card name and number; its serialized keys equal the property names.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

data class RealVerifyIdReq(
    @SerializedName("idCardName")
    val idCardName: String? = null,
    @SerializedName("idCardNum")
    val idCardNum: String? = null,
)
