/*
 * Gives every ViewAction callback an empty body, so subclasses override only what they need.
 */
package com.melnorel.dxcore.web.bridge

import android.webkit.WebView

abstract class ViewActionAdapter : ViewAction {
    override fun onLoadedWebUrl() {}

    override fun hideActionbar(isHide: Boolean, isHideBackBut: Boolean) {}

    override fun bindTitle(title: String?) {}

    override fun requestPerms(perms: Int) {}

    override fun preRequestPerms(perms: Array<String>) {}

    /**
     * Reports false by default, so permissions count as not granted unless a subclass overrides
     * this.
     */
    override fun checkHasPerms(perms: Int) = false

    override fun fullScreen(isFull: Boolean) {}

    override fun setStatusBar(color: Int) {}

    override fun urlLoadFinished(webView: WebView?, url: String?) {}

    companion object {

        /**
         * Shared instance that overrides nothing, for places that need a ViewAction which does
         * nothing.
         */
        val Empty: ViewActionAdapter = object : ViewActionAdapter() {}
    }

}
