/*
 * Holds an optional item id and amount text, with quantity defaulting to one.
 */
package com.lanlalor.nft.pay

data class PayRequest(
    val id: String? = null, val amount: String? = null, val quantity: Int = 1
)
