/*
 * Global UI action whose only payload is a single, non-null code string.
 */
package com.melnorel.dxcore.action

data class WxLogin(val code: String): GlobalUiAction()
