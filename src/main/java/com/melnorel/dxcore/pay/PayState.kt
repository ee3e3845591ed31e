/*
 * Payment outcomes: paid, unpaid and cancelled carry the order id; Error carries only a message.
 */
package com.melnorel.dxcore.pay

sealed class PayState {
    data class Payed(val orderId: String) : PayState()
    data class Unpaid(val orderId: String, val error: String?) : PayState()
    data class Cancel(val orderId: String, val error: String?) : PayState()
    data class Error(val error: String?) : PayState()
}
