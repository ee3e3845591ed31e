/*
 * Describes a content area's state: Loading, Content, or a Placeholder with a kind, an optional
 * message and an icon resource that defaults to 0.
 */
package com.lanlalor.nft.components

import androidx.annotation.DrawableRes

sealed class BoxState {
    object Loading : BoxState()
    data class Placeholder constructor(
        val type: Type,
        val msg: String? = null,
        @DrawableRes val iconRes: Int = 0
    ) : BoxState() {
        enum class Type { Empty, Fail, NetError }
    }

    object Content : BoxState()
}
