/*
 * Callbacks from a DropView for drag progress, completed drops and taps.
 */
package com.lanlalor.nft.ui.dropview

interface OnDropListener {
    fun onMoved(v: DropView, progress: Float)
    fun onDropped(v: DropView)
    fun onClicked(v: DropView)
}
