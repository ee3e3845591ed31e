/*
 * Permission-fragment base that passes system-bar setup to initFull, with the light-appearance
 * flag defaulting to false.
 */
package com.melnorel.dxui.base

import androidx.appcompat.app.AppCompatActivity

abstract class FullPermsFragment : PermsFragment() {
    protected var isAppearanceLight = false
    override fun setSystemBars(activity: AppCompatActivity) =
        initFull(activity, isAppearanceLight)
}
