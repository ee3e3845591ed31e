/*
 * Models an article whose numeric id and display default to 0.
 */
package com.melnorel.dxrepository.data.model

data class Article(
    val createTime: String? = null,
    val id: Long = 0,
    val title: String? = null,
    val display: Int = 0,
    val imgUrl: String? = null,
    val detail: String? = null
) {
    /**
     * ORDER_ID holds the same 15 as Agreement.Type.ServiceOrder, but as a String.
     */
    companion object {
        const val ORDER_ID = "15"

        const val POST_ORDER_ID = "17"
    }
}
