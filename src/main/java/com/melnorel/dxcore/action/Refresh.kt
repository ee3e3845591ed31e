/*
 * Global UI action with one flag, isNewAccount, which defaults to false when omitted.
 */
package com.melnorel.dxcore.action

data class Refresh(
    val isNewAccount: Boolean = false
): GlobalUiAction()
