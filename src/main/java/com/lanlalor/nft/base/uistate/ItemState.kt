/*
 * Request states for one item; Failed and Successful carry a key, defaulting to empty, plus a
 * message or an untyped result.
 */
package com.lanlalor.nft.base.uistate

sealed class ItemState {
    object None : ItemState()
    object Requesting : ItemState()
    data class Failed(val key: String = "", val message: String? = null) : ItemState()
    data class Successful(val key: String = "", val result: Any) : ItemState()
}
