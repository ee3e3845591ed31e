/*
 * Gson model of a user profile; most fields stay nullable strings, so callers must handle absent
 * values.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
    val id: String = "",
    val wx: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val sex: String? = null,
    val birthday: String? = null,
    val age: String? = null,
    val vipStatus: String? = null,
    val vipExpireTime: String? = null,
    @SerializedName("vipdays") val vipDays: String? = null,
    val vipLabel: String? = null,
    val imgNum: Int = 0,
    @SerializedName("idCardAuthStatus") val realPersonFlag: Int = 0,
) {
    /**
     * Only the value 1 of idCardAuthStatus counts as verified; 0, which is also the default when
     * the field is missing, and any other status do not.
     */
    fun isRealPerson() = realPersonFlag == 1
}
