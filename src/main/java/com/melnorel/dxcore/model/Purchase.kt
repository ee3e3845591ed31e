/*
 * Records one purchase with its content, payment channel, currency amount and success; the numbers
 * default to zero and the success flag to false.
 */
package com.melnorel.dxcore.model

data class Purchase(
    val contentType: String? = null,
    val contentName: String? = null,
    val contentID: String? = null,
    val contentNumber: Int = 0,
    val paymentChannel: String? = null,
    val currency: String? = null,
    val currencyAmount: Int = 0,
    val isSuccess: Boolean = false
)
