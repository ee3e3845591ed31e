package com.melnorel.dxcore.model

/**
 * H5 跳转 AI 会话的参数
 */
data class WebConversation(
    val title: String? = null,
    val typeId: String? = null,
    val question: String? = null
)
