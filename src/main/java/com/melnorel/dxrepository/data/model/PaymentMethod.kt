/*
 * Names payment method codes as string constants; only Alipay is defined.
 */
package com.melnorel.dxrepository.data.model

object PaymentMethod {
    const val ALI_PAY = "alipay"
}
