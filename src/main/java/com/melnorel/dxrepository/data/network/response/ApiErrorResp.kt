/*
 * Plain error holder; code stays -1 until a value is assigned.
 */
package com.melnorel.dxrepository.data.network.response

data class ApiErrorResp(

    var code: Int = -1,
    var message: String? = null,
    var request: String? = null
)
