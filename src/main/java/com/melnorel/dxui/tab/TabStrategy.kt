/*
 * Configures each tab that a TabLayoutMediator creates by setting a custom layout and, when a
 * color resource is given, tinting that layout's text1 label.
 */
package com.melnorel.dxui.tab

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melnorel.dxui.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

open class TabStrategy(private val resId:Int = R.layout.tab_view,
                       private val tabTextColor:Int = 0): TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(resId)
        tab.customView?.findViewById<TextView>(android.R.id.text1)?.let {
            // Zero means no color resource was passed, so the layout's own text color stays.
            if (tabTextColor != 0) {
                it.setTextColor(ContextCompat.getColorStateList(
                   it.context,
                   tabTextColor
                ))
            }
        }
    }
}
