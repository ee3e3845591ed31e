/*
 * Holds an order address as read by Gson, where two fields take the JSON keys given in their
 * annotations, and builds display strings for the address line and the contact.
 */
package com.melnorel.dxrepository.data.model.order

import com.melnorel.dxrepository.data.model.AddressInfo
import com.google.gson.annotations.SerializedName

data class Address(
    val id: Long = 0,
    val createTime: String? = null,
    val contactName: String? = null,
    val contactPhone: String? = null,
    val provinceCode: String? = null,
    val provinceName: String? = null,
    val cityCode: String? = null,
    val cityName: String? = null,
    val countyCode: String? = null,
    val countyName: String? = null,
    val streetCode: String? = null,
    val addrDetailInfo: String? = null,
    val addrType: String? = null,
    val addrTag: String? = null,
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    @SerializedName("receiverAddrComplete")
    val fullAddress: String? = null,
    @SerializedName("addressSelect")
    val info: AddressInfo? = null,
) {
    /**
     * Joins the selected place's name straight onto the detail text with no separator; a missing
     * detail adds nothing.
     */
    val showAddress: String
        get() = "${info?.name}${addrDetailInfo ?: ""}"

    /**
     * Name and phone are separated by two spaces.
     */
    val contactInfo: String
        get() = "${contactName}  ${contactPhone}"
}
