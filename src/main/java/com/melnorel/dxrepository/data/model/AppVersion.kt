/*
 * Describes an app release, with Gson mapping the server keys versionOutSide, note, fileUrl and
 * isCoerce onto differently named properties, so a missing isCoerce leaves forceFlag at 0 and no
 * forced update.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

data class AppVersion(
    @SerializedName("version")
    val version: Int = 0,
    @SerializedName("versionOutSide")
    val versionName: String? = null,
    @SerializedName("note")
    val introduce: String? = null,
    @SerializedName("fileUrl")
    val url: String? = null,
    @SerializedName("isCoerce")
    val forceFlag: Int = 0
) {
    // A flag value of 1 marks a mandatory update
    val isForceUpdate: Boolean get() = forceFlag == 1
}
