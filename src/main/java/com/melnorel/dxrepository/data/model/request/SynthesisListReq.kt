package com.melnorel.dxrepository.data.model.request

// 类型
// 状态
data class SynthesisListReq(
    val type: Int = 1,
    val status: Int? = null
) : PageReq()
