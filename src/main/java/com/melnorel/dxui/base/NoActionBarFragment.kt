/*
 * Fragment base whose system-bar setup is delegated to initNoActionBar for the host activity.
 */
package com.melnorel.dxui.base

import androidx.appcompat.app.AppCompatActivity

abstract class NoActionBarFragment : ControllerFragment() {
    override fun setSystemBars(activity: AppCompatActivity) =
        initNoActionBar(activity)
}
