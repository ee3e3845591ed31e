/*
 * Fragment extension functions that switch the host activity's system bars between modes through
 * BarUtils. initNoActionBar sets light or dark bar icons and hides the action bar, and initFull
 * also makes the status bar transparent. initActionBar forces dark-mode icons, resets system UI
 * flags, colors the status bar and toolbar, then shows the action bar. The private color helpers
 * read the activity when they run and do nothing when the fragment is detached or the host is not
 * a NavToolBarActivity.
 */
package com.melnorel.dxui.base

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.melnorel.dxui.R
import com.melnorel.dxui.base.nav.NavToolBarActivity

fun Fragment.initNoActionBar(activity: AppCompatActivity, isAppearanceLight: Boolean = false) {
    BarUtils.setNavBarLightMode(activity, isAppearanceLight)
    BarUtils.setStatusBarLightMode(activity, isAppearanceLight)
    activity.supportActionBar?.hide()
}

/**
 * Uses requireActivity, so it throws if the fragment is not attached; the navigation bar follows
 * the same light flag as the status bar.
 */
fun Fragment.setStatusBarLightMode(isAppearanceLight: Boolean = false) {
    BarUtils.setNavBarLightMode(requireActivity(), isAppearanceLight)
    BarUtils.setStatusBarLightMode(requireActivity(), isAppearanceLight)
}

fun Fragment.initFull(activity: AppCompatActivity, isAppearanceLight: Boolean = false) {
    initNoActionBar(activity, isAppearanceLight)
    BarUtils.transparentStatusBar(activity)
}

fun Fragment.initActionBar(activity: AppCompatActivity, isAppearanceLight: Boolean = false) {
    BarUtils.setNavBarLightMode(activity, false)
    BarUtils.setStatusBarLightMode(activity, false)
    // Replaces every flag on the decor view with SYSTEM_UI_FLAG_VISIBLE, dropping layout or
    // fullscreen flags an earlier mode may have left.
    activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    setSystemUIColor()
    activity.supportActionBar?.show()
}

/**
 * 设置状态栏和ActionBar背景色，默认为主体颜色
 */
private fun Fragment.setSystemUIColor(@ColorRes color: Int = R.color.ui_color_status_bar) {
    setStatusBarColor(color)
    setToolBarBackground(color)
}

/**
 * 设置状态栏背景色，默认为主体颜色
 */
private fun Fragment.setStatusBarColor(@ColorRes color: Int = R.color.ui_color_status_bar) {
    this.activity?.apply {
        // Translucent and no-limits flags stop the window from drawing statusBarColor, so they are
        // cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS is added before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, color)
        BarUtils.setStatusBarLightMode(this, false)
    }
}

/**
 * 设置ToolBar背景色
 * @param resId R.color.xxx
 */
private fun Fragment.setToolBarBackground(@ColorRes resId: Int = R.color.ui_color_status_bar) {
    (this.activity as? NavToolBarActivity)?.supportActionBar?.setBackgroundDrawable(
        ColorDrawable(
            ResourcesCompat.getColor(resources, resId, null)
        )
    )
}
