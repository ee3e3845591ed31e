/*
 * Global UI action reporting, for an order id, whether a payment of the only Type, Recharge,
 * succeeded.
 */
package com.melnorel.dxcore.action

data class PayFinished(val type: Type, val orderId: String, val isSucceeded: Boolean): GlobalUiAction() {
    enum class Type {
        Recharge
    }
}
