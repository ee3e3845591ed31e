/*
 * Holds one city record with its codes, names, pinyin and coordinates; every field has a default,
 * so an instance can be built with no arguments.
 */
package com.melnorel.dxcore.model

data class FilterCity(
    val id: Long = 0,
    val level: Int = 0,
    val parentCode: String? = null,
    val areaCode: String? = null,
    val zipCode: String? = null,
    val cityCode: String? = null,
    val name: String? = null,
    val shortName: String? = null,
    val mergerName: String? = null,
    val pinyin: String? = null,
    val lng: String? = null,
    val lat: String? = null
)
