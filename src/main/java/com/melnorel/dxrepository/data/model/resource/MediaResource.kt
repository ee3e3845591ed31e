/*
 * Holds one media record whose fields all have defaults, so values left out come out as zero or
 * null; type is compared against the audio and video constants below.
 */
package com.melnorel.dxrepository.data.model.resource

data class MediaResource(
    val id: Long = 0,
    val createTime: String? = null,
    val updateTime: String? = null,
    val userId: Long = 0,
    val type: Int = 0,
    val tag: String? = null,
    val url: String? = null,
    val coverUrl: String? = null,
    val name: String? = null,
    val duration: String? = null,
    val sort: Int = 0
) {
    companion object {
        const val TYPE_AUDIO = 1
        const val TYPE_VIDEO = 3
    }
}
