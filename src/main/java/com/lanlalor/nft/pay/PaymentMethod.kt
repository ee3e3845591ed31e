/*
 * Defines a closed set of three payment options, each a singleton with a string id, display label
 * and drawable icon.
 */
package com.lanlalor.nft.pay

import androidx.annotation.DrawableRes
import com.lanlalor.nft.R

/**
 * Sealed, so a when over PaymentMethod can cover all three objects without an else branch.
 */
sealed class PaymentMethod(
    val id: String, val name: String, @DrawableRes val icon: Int
) {
    object Balance : PaymentMethod(
        "balance", "余额支付", R.drawable.ic_pay_method_balance
    )

    object Wx : PaymentMethod(
        "wechat_pay", "微信支付", R.drawable.ic_pay_method_wx
    )

    object Ali : PaymentMethod(
        "alipay", "支付宝", R.drawable.ic_payment_method_ali
    )
}
