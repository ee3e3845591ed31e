/*
 * Models an upload outcome as either Failed with an optional message or Successful wrapping the
 * reply.
 */
package com.melnorel.dxrepository.data.model.upload

sealed class UploadResult {
    data class Failed(val message: String? = null) : UploadResult()
    data class Successful(val resp: UploadResp) : UploadResult()
}
