/*
 * Pairs an id with an optional name; idStr is null for any id of zero or less.
 */
package com.melnorel.dxui.label

data class Label(
    val id: Long = 0,
    val name: String? = null
) {
    val idStr get() = if (id <= 0) null else id.toString()
}
