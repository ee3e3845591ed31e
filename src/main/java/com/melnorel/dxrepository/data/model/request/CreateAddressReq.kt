/*
 * Request body for creating an address. Gson writes each annotated property under its server key,
 * such as detail as addrDetailInfo.
 */
package com.melnorel.dxrepository.data.model.request

import com.melnorel.dxrepository.data.model.AddressInfo
import com.google.gson.annotations.SerializedName

/**
 * defaultFlag is a non-null Int that defaults to 0, while the other fields default to null.
 */
data class CreateAddressReq(
    @SerializedName("addrDetailInfo")
    val detail: String? = null,
    val contactName: String? = null,
    val contactPhone: String? = null,
    @SerializedName("isDefault")
    val defaultFlag: Int = 0,
    @SerializedName("addressSelect")
    val addressInfo: AddressInfo? = null
)
