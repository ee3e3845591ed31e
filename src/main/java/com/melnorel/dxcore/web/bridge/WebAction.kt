/*
 * Declares the actions a web page can ask of the app: token and status-bar height, login and
 * sign-out, navigation, saving media, permissions, display changes, payment, cache and user-data
 * clearing. Almost every method is marked for the main thread.
 */
package com.melnorel.dxcore.web.bridge

import androidx.annotation.MainThread

interface WebAction {
    @MainThread
    fun onGetToken():String
    @MainThread
    fun onGetStatusHeight():Int
    @MainThread
    fun onHideActionbar(isHide: Boolean, isHideBackBut: Boolean)
    @MainThread
    fun onTokenInvalid()
    @MainThread
    fun onLogin()
    @MainThread
    fun onSignOut()
    @MainThread
    fun onNavigateUp()
    @MainThread
    fun onNavigation(target: Int, data: String?)
    @MainThread
    fun toBrowser(url: String)
    @MainThread
    fun onJumpH5Page(url: String)
    @MainThread
    fun onExitNativePage()
    @MainThread
    fun inAndroid(): Boolean
    @MainThread
    fun requestPerms(perms: Int)
    @MainThread
    fun onSaveImage(url: String?)
    @MainThread
    fun onSaveVideo(url: String?)
    @MainThread
    fun checkHasPerms(perms: Int): Boolean
    @MainThread
    fun onFullScreen(isFull: Boolean)
    @MainThread
    fun onSetTitle(title: String?)
    /**
     * Takes the colour as a nullable String, while ViewAction.setStatusBar and
     * WebPage.safeSetStatusBarColor take an Int.
     */
    @MainThread
    fun onSetStatusBarColor(color: String?)
    @MainThread
    fun onDisableBack(sec: Int)
    @MainThread
    fun onAction(action: Int, data: String?)
    @MainThread
    fun onClearHistory()
    @MainThread
    fun onVibrate()
    @MainThread
    fun stateBoolBlack(isDark: Boolean)
    @MainThread
    fun aliPay(data: String?)
    @MainThread
    fun clearCache()
    @MainThread
    fun clearUserData()
    @MainThread
    fun getSticker():String?
    @MainThread
    fun validationFinished(data: String?) //校验好后，通知APP结果
    fun onStartUniApp(appId: String?, path: String?)
    fun onJumpBanner(data: String?)
}
