/*
 * Models one node of a tag tree parsed with Gson, where several fields read differently named JSON
 * keys and child nests further nodes.
 */
package com.melnorel.dxrepository.data.model.tag

import com.melnorel.dxrepository.data.db.entity.user.EditTag
import com.google.gson.annotations.SerializedName

data class TagTree(
    val id: String = "",
    val parentId: String = "",
    val parentName:String? = null,
    @SerializedName("imgUrl") val icon: String? = null,
    val title: String? = null,
    @SerializedName("labelType") val type: Int = 0,
    @SerializedName("recommend") val recommendFlag: Int = 0, // 0：不是，1:是，默认不是
    @SerializedName("display") val displayFlag: Int = 0, // 0：不是，1:是，默认不是
    val color: String? = null,
    val childCount: Int = 0,
    @SerializedName("sysLabelClassifyVos") val child: List<TagTree>? = null
) {
    /**
     * Only the exact value 1 counts as true; any other number gives false.
     */
    val isRecommend: Boolean
        get() = recommendFlag == 1
    val isDisplay: Boolean
        get() = displayFlag == 1

    /**
     * Keeps only id and title and adds the given user id.
     */
    fun convertToEditTag(userId: String): EditTag = EditTag(id, title, userId)

    fun chunkedChild(): List<List<TagTree>> {
        // Splits the children into groups of ten, so 23 children give groups of 10, 10 and 3; a
        // null child list gives an empty list.
        return child?.chunked(10) ?: emptyList()
    }
}
