/*
 * Holds one address record as fourteen nullable strings that default to null, so omitted keys stay
 * null, and location and distance stay text rather than numbers.
 */
package com.melnorel.dxrepository.data.model

data class AddressInfo(
    val id: String? = null,
    val name: String? = null,
    val location: String? = null,
    val type: String? = null,
    val typecode: String? = null,
    val pname: String? = null,
    val cityname: String? = null,
    val adname: String? = null,
    val address: String? = null,
    val pcode: String? = null,
    val citycode: String? = null,
    val adcode: String? = null,
    val distance: String? = null,
    val parent: String? = null
)
