/*
 * Holds an uploaded media resource; Gson reads its id from the JSON key ossId, and url and
 * fileName may be null.
 */
package com.melnorel.dxrepository.data.model.upload

import com.google.gson.annotations.SerializedName

data class MediaResourceUpload(
        @SerializedName("ossId")
        val id: String = "",
        val url: String? = null,
        val fileName: String? = null
)
