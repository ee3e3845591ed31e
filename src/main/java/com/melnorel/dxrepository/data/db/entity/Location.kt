/*
 * Room entity for one stored location row, holding coordinates as strings alongside address parts,
 * region codes and an update time. Validity is judged only by parsing the two coordinate strings,
 * and a shared default instance stands for "no location".
 */
package com.melnorel.dxrepository.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * [Location]
 *
 * 位置实体类
 *
 */
@Entity(tableName = "location")
data class Location(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    /**经度*/
    @ColumnInfo(name = "longitude")
    val longitude: String? = null,
    /**纬度*/
    @ColumnInfo(name = "latitude")
    val latitude: String? = null,
    /**详细地址*/
    @ColumnInfo(name = "address")
    val address: String? = null,
    /**国家*/
    @ColumnInfo(name = "country")
    val country: String? = null,
    /**省份*/
    @ColumnInfo(name = "province")
    val province: String? = null,
    /**城市*/
    @ColumnInfo(name = "city")
    val city: String? = null,
    /**区*/
    @ColumnInfo(name = "district")
    val district: String? = null,
    /**街道*/
    @ColumnInfo(name = "street")
    val street: String? = null,
    /**街道编号*/
    @ColumnInfo(name = "streetNum")
    val streetNum: String? = null,
    /**城市代码*/
    @ColumnInfo(name = "cityCode")
    val cityCode: String? = null,
    /**AD代码*/
    @ColumnInfo(name = "adCode")
    val adCode: String? = null,
    /**更新时间*/
    @ColumnInfo(name = "time")
    val time: Long = 0
) {
    /**经纬度缺失、无法解析或为0时无效*/
    fun isInvalid(): Boolean {
        // Null, unparsable and zero values all become 0.0, so both coordinates must parse to
        // non-zero numbers. For example, longitude "116.4" with latitude "0" gives false, and
        // latitude "abc" also gives false.
        val isValid = (longitude?.toDoubleOrNull() ?: 0.0) != 0.0 && (latitude?.toDoubleOrNull() ?: 0.0) != 0.0
        return !isValid
    }

    companion object {
        val zero = Location()
    }
}
