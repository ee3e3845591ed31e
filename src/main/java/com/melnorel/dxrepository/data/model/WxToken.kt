/*
 * Gson model of a token response that maps snake_case keys such as access_token to camelCase
 * properties; missing keys leave null or zero.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

data class WxToken(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Long = 0L,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("openid")
    val openId: String? = null,
    @SerializedName("unionid")
    val unionId: String? = null,
)
