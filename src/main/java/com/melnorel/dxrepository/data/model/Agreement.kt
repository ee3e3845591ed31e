/*
 * Models an agreement whose text Gson reads from the JSON key detail.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

data class Agreement(
    val id: Long = 0L,
    val title: String? = null,
    val imgUrl: String? = null,
    @SerializedName("detail")
    val content: String? = null
) {
    /**
     * Each constant carries a numeric id.
     */
    enum class Type(val id: Int) {
        ServiceOrder(15)
    }
}
