/*
 * Sealed request states: idle, message, in progress, success with optional payload, failure.
 */
package com.melnorel.dxcore.ui.request

/**
 * 请求相关的状态
 */
sealed class ReqState {
    object None : ReqState()
    data class Message(val msg: String) : ReqState()
    object Requesting : ReqState()
    data class Successful(val data: Any? = null) : ReqState()
    object Failed : ReqState()
}
