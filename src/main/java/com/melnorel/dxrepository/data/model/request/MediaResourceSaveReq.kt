package com.melnorel.dxrepository.data.model.request

/**
 * 保存媒体资源
 * @property url 资源地址
 * @property name 资源名称
 */
data class MediaResourceSaveReq(
    val type: Int = 0,
    val url: String? = null,
    val name: String? = null
)
