/*
 * Base fragment that passes system-bar setup to initFull and can optionally report page visibility
 * to Umeng analytics.
 */
package com.melnorel.dxui.base

import androidx.appcompat.app.AppCompatActivity
import com.umeng.analytics.MobclickAgent

abstract class FullFragment : ControllerFragment() {
    protected var isAppearanceLight = true
    protected var isEnableStatistics = false
    override fun setSystemBars(activity: AppCompatActivity) =
        initFull(activity, isAppearanceLight)

    override fun onResume() {
        super.onResume()
        // onPause uses the same class string, so each onPageStart pairs with a matching onPageEnd
        // for that subclass.
        if (isEnableStatistics) MobclickAgent.onPageStart("${javaClass}")
    }

    override fun onPause() {
        super.onPause()
        if (isEnableStatistics) MobclickAgent.onPageEnd("${javaClass}")
    }

}
