/*
 * Same delegation to initNoActionBar, but built on the PermsFragment base.
 */
package com.melnorel.dxui.base

import androidx.appcompat.app.AppCompatActivity

abstract class NoActionBarPermsFragment : PermsFragment() {
    override fun setSystemBars(activity: AppCompatActivity) =
        initNoActionBar(activity)
}
