/*
 * Global UI action pairing a talent id with its followed state flag.
 */
package com.melnorel.dxcore.action

data class Follow(
    val talentId: String,
    val isFollowed: Boolean
): GlobalUiAction()
