package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * 验证码请求
 */
data class SmsCodeReq @JvmOverloads constructor(
    @SerializedName("accountNumber")
    val mobile: String = ""
)
