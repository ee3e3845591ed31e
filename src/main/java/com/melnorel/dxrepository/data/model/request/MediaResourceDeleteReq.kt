package com.melnorel.dxrepository.data.model.request

/**
 * 删除媒体资源
 */
data class MediaResourceDeleteReq(
    val id: Long = 0L
)
