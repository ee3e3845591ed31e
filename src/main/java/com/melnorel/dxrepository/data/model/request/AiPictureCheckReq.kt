/*
 * Request holding one optional task id, which is null when none is given.
 */
package com.melnorel.dxrepository.data.model.request

data class AiPictureCheckReq(
    val taskId: String? = null
)
