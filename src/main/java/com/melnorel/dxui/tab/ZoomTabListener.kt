/*
 * Restyles the text1 label of a tab's custom view as the selection moves: the selected tab gets
 * the selected size in bold, and the tab losing selection returns to the normal size and weight.
 */
package com.melnorel.dxui.tab

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class ZoomTabListener(private val textSize: Float, private val selectedTextSize: Float): TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(android.R.id.text1)?.let {
           if (selectedTextSize == 0F) {
               // 未指定字体大小，使用默认值
               it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
           } else {
               // Sizes from ZoomTabLayout arrive in pixels, so they are applied as px rather than
               // sp.
               it.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
           }
           it.setTypeface(it.typeface, Typeface.BOLD)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(android.R.id.text1)?.let {
            if (textSize == 0F) {
                // 未指定字体大小，使用默认值
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            } else {
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            it.setTypeface(Typeface.create(it.typeface, Typeface.NORMAL))
        }
    }

    /**
     * Reselecting changes nothing, since the tab already shows its selected style.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
