/*
 * Declares main-thread operations on the hosting page for title, action bar, full screen,
 * navigation, going back, cache, permissions, status bar colour and history.
 */
package com.melnorel.dxcore.web.bridge

import androidx.annotation.MainThread
import com.melnorel.dxcore.ext.Page

interface WebPage {

    @MainThread
    fun safeBindTitle(title: String)
    @MainThread
    fun safeHideActionbar(isHide: Boolean, isHideBackBut: Boolean)
    @MainThread
    fun safeFullScreen(isFull: Boolean)
    @MainThread
    fun safeNav(page: Page)
    @MainThread
    fun safeToMain()
    @MainThread
    fun safeGoBack()
    @MainThread
    fun safeClearCache()
    @MainThread
    fun safeRequestPerms(perms: Int)
    @MainThread
    fun safeSetStatusBarColor(color: Int)
    @MainThread
    fun safeClearHistory()

    fun orderPayed(orderId: String?, isPayed: Boolean)
    fun getCurrentUrl():String
}
