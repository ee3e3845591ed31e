/*
 * Base fragment for screens under a toolbar. setSystemBars switches the activity to action-bar
 * mode and paints the toolbar with the default status bar color. The helper methods forward menu,
 * title, color and icon changes to the host only when it is a NavToolBarActivity and do nothing
 * otherwise. onResume and onPause report page start and end to MobclickAgent under the runtime
 * class name, so each subclass is counted as its own page.
 */
package com.melnorel.dxui.base

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.melnorel.dxui.R
import com.melnorel.dxui.base.nav.NavToolBarActivity
import com.umeng.analytics.MobclickAgent

abstract class ToolbarFragment : ControllerFragment() {

    override fun setSystemBars(activity: AppCompatActivity) {
        initActionBar(activity, false)
        // Runs after initActionBar, so the toolbar ends with the default color set through
        // NavToolBarActivity.setToolbarBackground.
        setToolBarBackground()
    }

    fun setMenu1(icon: Int, clickListener: ((View) -> Unit)? = null) {
        (activity as? NavToolBarActivity)?.setMenu1(icon, clickListener)
    }

    fun setMenu2(icon: Int, clickListener: ((View) -> Unit)? = null) {
        (activity as? NavToolBarActivity)?.setMenu2(icon, clickListener)
    }

    /**
     * The resource is resolved to a color int here; the host receives only the resolved value.
     */
    protected fun setToolBarBackground(resId: Int = R.color.ui_color_status_bar) {
        (this.activity as? NavToolBarActivity)?.setToolbarBackground(
            ResourcesCompat.getColor(resources, resId, null)
        )
    }

    /**
     * 设置状态栏和ActionBar背景色，默认为主体颜色
     */
    protected fun setSystemUIColor(@ColorRes color: Int = R.color.ui_color_status_bar) {
        setToolBarBackground(color)
    }

    protected fun setToolbarTitle(title: String?) {
        (this.activity as? NavToolBarActivity)?.setCenterTitle(title)
    }

    /**
     * This overload takes a color resource and changes the centered title's color, not its text.
     */
    protected fun setToolbarTitle(@ColorRes resId: Int) {
        (this.activity as? NavToolBarActivity)?.setCenterTitleColor(
            ResourcesCompat.getColor(resources, resId, null)
        )
    }

    protected fun setToolbarIcon(@DrawableRes resId: Int) {
        (this.activity as? NavToolBarActivity)?.setNavigationIcon(resId)
    }

    override fun onResume() {
        super.onResume()
        // Uses the same key string as onPageEnd in onPause, so each page's start and end records
        // match.
        MobclickAgent.onPageStart(this.javaClass.toString())
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(this.javaClass.toString())
    }
}
