/*
 * Generic API response: Gson fills code, msg, request and data, and helper checks classify the
 * code as success, failure or token expiry.
 */
package com.melnorel.dxrepository.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * # My Api Resp
 */
open class ApiResp<Data> {

    var code: Int = -1

    var netAvailable: Boolean = true
        internal set

    @SerializedName("msg")
    var message: String? = null
    var request: String? = null

    @SerializedName(value = "data", alternate = ["list"])
    var data: Data? = null

    companion object {
        /**
         * Moves code, message and request into a response of another data type; data stays null
         * and netAvailable stays true.
         */
        fun <Data> copy(apiResp: ApiResp<*>): ApiResp<Data> {
            return ApiResp<Data>().apply {
                code = apiResp.code
                message = apiResp.message
                request = apiResp.request
            }
        }

        const val CODE_TOKEN_EXPIRED = 10040
    }

    constructor()

    constructor(apiResp: ApiResp<*>) : this() {
        code = apiResp.code
        message = apiResp.message
        request = apiResp.request
    }

    /**
     * JVM names are changed so these property getters don't clash with the same-named functions.
     */
    val isSuccess: Boolean @JvmName("isSuccessValue") get() = isSuccess()
    val isFail: Boolean @JvmName("isFailValue") get() = isFail()
    val isTokenExpired: Boolean @JvmName("isTokenExpiredValue") get() = isTokenExpired()

    fun isSuccess(): Boolean {
        // Both 0 and 200 count as success, so the default -1 counts as failure.
        return code == 0 || code == 200
    }

    fun isFail(): Boolean {
        return !isSuccess()
    }

    fun isEmpty(): Boolean {
        return data == null
    }

    fun getFullMessage(): String {
        return "code $code,  $message"
    }

    /** token 过期 */
    fun isTokenExpired() = code == CODE_TOKEN_EXPIRED

}
