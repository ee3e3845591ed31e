/*
 * Holds a temporary-credential response: a request id, with credentials read into certificate and
 * assumedRoleUser read into roleUser.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

data class OSSAuth(
    val requestId: String?,
    @SerializedName("credentials")
    val certificate: Certificate?,
    @SerializedName("assumedRoleUser")
    val roleUser: RoleUser
) {
    /**
     * Key pair, security token and expiration, each kept as a nullable string.
     */
    data class Certificate(
        val securityToken: String?,
        val accessKeySecret: String?,
        val accessKeyId: String?,
        val expiration: String?
    )

    data class RoleUser(
        val arn: String?,
        val assumedRoleId: String?
    )
}
