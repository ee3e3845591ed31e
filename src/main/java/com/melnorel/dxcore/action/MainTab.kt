/*
 * Global UI action holding a page number, an optional URL and an optional nested ChildTab.
 */
package com.melnorel.dxcore.action

data class MainTab(
    val page: Long = -999,
    val url: String? = null,
    val childTab: ChildTab? = null
): GlobalUiAction()
