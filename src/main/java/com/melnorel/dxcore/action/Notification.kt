/*
 * Global UI action describing a jump, where JumpType picks native page, web or browser, and each
 * Target carries an integer id, with None using -1.
 */
package com.melnorel.dxcore.action

data class Notification(
    val id: String? = null,
    val jumpType: JumpType,
    val target: Target,
    val url: String? = null
): GlobalUiAction() {
    enum class JumpType {
        NativePage, Web, Browser
    }

    enum class Target(val id: Int) {
        None(-1), PickTalent(7), DiscoverParty(8)
    }
}
