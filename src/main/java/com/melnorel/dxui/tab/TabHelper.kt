/*
 * Replaces each tab's default view with the tab_view layout.
 */
package com.melnorel.dxui.tab

import com.melnorel.dxui.R
import com.google.android.material.tabs.TabLayout

object TabHelper {

    fun onConfigureTab(tab: TabLayout.Tab) {
        tab.setCustomView(R.layout.tab_view)
    }
}
