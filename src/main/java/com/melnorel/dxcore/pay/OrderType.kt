/*
 * Declares three order kinds as plain enum constants, without fields.
 */
package com.melnorel.dxcore.pay

enum class OrderType {
    Default, Post, Recharge
}
