/*
 * Holds the access and refresh tokens, build type and app fields; fastjson and Gson both map the
 * first three to snake_case JSON keys.
 */
package com.melnorel.dxcore.model

import com.alibaba.fastjson.annotation.JSONField
import com.melnorel.dxrepository.Config
import com.google.gson.annotations.SerializedName

data class Token(
    @JSONField(name = "access_token") @SerializedName("access_token") val token: String? = "",
    @JSONField(name = "refresh_token") @SerializedName("refresh_token") val refreshToken: String? = "",
    @JSONField(name = "build_type") @SerializedName("build_type") val buildType: String? = "",
    val appSource: String = "1",
    val appVersion: String = Config.appVersion
) {
    companion object {
        /**
         * Built once with every default, so each read of emptyToken returns this same instance;
         * its appVersion is the value Config.appVersion held when the companion was initialized.
         */
        private val EmptyToken = Token()
        val emptyToken get() = EmptyToken
    }
}
