/*
 * Order confirmation request; isValid needs a non-empty orderId and at least one order item id.
 */
package com.melnorel.dxrepository.data.model.request

data class PostConfirmReq(
    val orderId: String? = null,
    val orderItemId: List<String> = emptyList(),
    val couponIds: List<String> = emptyList(),
    val payAmount: String? = null
) {
    fun isValid(): Boolean {
        return !orderId.isNullOrEmpty() && orderItemId.isNotEmpty()
    }
}
