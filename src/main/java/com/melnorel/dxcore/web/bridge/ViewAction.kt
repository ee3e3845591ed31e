/*
 * Declares callbacks a hosting screen implements to change its action bar, title, full-screen
 * mode, status bar colour and permissions, and to learn when URLs load.
 */
package com.melnorel.dxcore.web.bridge

import android.webkit.WebView
import androidx.annotation.MainThread

interface ViewAction {

    @MainThread
    fun onLoadedWebUrl()
    @MainThread
    fun hideActionbar(isHide: Boolean, isHideBackBut: Boolean)
    @MainThread
    fun bindTitle(title: String?)
    @MainThread
    fun requestPerms(perms: Int)
    @MainThread
    fun preRequestPerms(perms: Array<String>)
    /**
     * Takes an int code, whereas preRequestPerms takes permission names.
     */
    @MainThread
    fun checkHasPerms(perms: Int): Boolean
    @MainThread
    fun fullScreen(isFull: Boolean)
    @MainThread
    fun setStatusBar(color: Int)
    @MainThread
    fun urlLoadFinished(webView: WebView?, url: String?)
}
