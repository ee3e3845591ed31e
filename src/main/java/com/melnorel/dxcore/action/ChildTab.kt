/*
 * Global UI action naming a child tab and an optional URL, defaulting to Tab.None with no URL.
 */
package com.melnorel.dxcore.action

data class ChildTab(
    val tab: Tab = Tab.None,
    val url: String? = null
): GlobalUiAction() {
    enum class Tab {
        None, Video, VideoLibrary
    }
}
