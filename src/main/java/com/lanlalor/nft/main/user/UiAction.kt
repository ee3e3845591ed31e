/*
 * Holds a single UI action, Refresh, as a sealed class so that a when over UiAction is exhaustive.
 */
package com.lanlalor.nft.main.user

sealed class UiAction {
    object Refresh : UiAction()
}
