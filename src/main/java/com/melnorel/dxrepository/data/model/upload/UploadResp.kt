/*
 * Holds the fields an upload reply may carry, each defaulting to null.
 */
package com.melnorel.dxrepository.data.model.upload

data class UploadResp(
    val url: String? = null,
    val videoCoverUrl: String? = null,
    val sysMemberResourcesId: String? = null,
    val resultId: String? = null
)
