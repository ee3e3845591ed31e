/*
 * Permission-requesting fragment with the same action-bar setup as ToolbarFragment. Its toolbar
 * background is set directly on supportActionBar as a ColorDrawable and defaults to ui_color_bg.
 * Title and navigation icon calls reach the host only when it is a NavToolBarActivity.
 */
package com.melnorel.dxui.base

import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.melnorel.dxui.R
import com.melnorel.dxui.base.nav.NavToolBarActivity

abstract class ToolbarPermsFragment : PermsFragment() {

    override fun setSystemBars(activity: AppCompatActivity) {
        initActionBar(activity, false)
        setToolBarBackground()
    }

    /**
     * An activity that has a support action bar but is not a NavToolBarActivity is left unchanged.
     */
    protected fun setToolBarBackground(resId: Int = R.color.ui_color_bg) {
        (this.activity as? NavToolBarActivity)?.supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                ResourcesCompat.getColor(resources, resId, null)
            )
        )
    }

    /**
     * 设置状态栏和ActionBar背景色，默认为主体颜色
     */
    protected fun setSystemUIColor(@ColorRes color: Int = android.R.color.white) {
        setToolBarBackground(color)
    }

    protected fun setToolbarTitle(title: String?) {
        (this.activity as? NavToolBarActivity)?.setCenterTitle(title)
    }

    protected fun setToolbarIcon(@DrawableRes resId: Int) {
        (this.activity as? NavToolBarActivity)?.setNavigationIcon(resId)
    }
}
