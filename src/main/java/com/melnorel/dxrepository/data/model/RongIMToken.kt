/*
 * Holds a token response, where isSuccess is true only when code equals 200.
 */
package com.melnorel.dxrepository.data.model

data class RongIMToken(val code: Int = 0,
                       val userId: String? = null,
                       val token: String? = null) {

    val isSuccess: Boolean
        get() = code == 200
}
