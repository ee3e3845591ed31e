package com.melnorel.dxrepository.data.model.request

/**
 * 媒体资源
 */
data class MediaResourceReq(
    val type: Int = 0
) : PageReq()
