/*
 * Carries a notification's raw numeric jump type and target, and turns them into Notification
 * enums through computed getters, so unknown codes fall back to NativePage or None.
 */
package com.lanlalor.nft.model

import com.melnorel.dxcore.action.Notification

data class NotificationInfo(
    val id: String? = null, val jumpType: Int = 0, val target: Int = 0, val url: String? = null
) {
    val jumpTypeEnum: Notification.JumpType
        get() {
            return when (jumpType) {
                // Only 1 and 2 are mapped; the default 0 and any other code give NativePage.
                1 -> Notification.JumpType.Web
                2 -> Notification.JumpType.Browser
                else -> Notification.JumpType.NativePage
            }
        }

    val targetEnum: Notification.Target
        get() {
            return when (target) {
                // Branches are checked in order against each Target's id, so the first matching id
                // wins.
                Notification.Target.PickTalent.id -> Notification.Target.PickTalent
                Notification.Target.DiscoverParty.id -> Notification.Target.DiscoverParty
                else -> Notification.Target.None
            }
        }
}
