/*
 * Pairs a URL and its data with an optional token.
 */
package com.melnorel.dxcore.model

data class TokenUrl(
    val url: String,
    val data: String?,
    val token: String?
) {
    /**
     * Only the token decides emptiness; url and data are ignored.
     */
    val isEmpty: Boolean
        get() = token == null || token.isEmpty()
}
