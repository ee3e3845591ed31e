/*
 * A TabLayout that reads a normal and a selected text size from its XML attributes and hands them
 * to a ZoomTabListener, which resizes tab labels as the selection changes.
 */
package com.melnorel.dxui.tab

import android.content.Context
import android.util.AttributeSet
import com.melnorel.dxui.R
import com.google.android.material.tabs.TabLayout

class ZoomTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        TabLayout(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ZoomTabLayout, 0, 0)
        // An unset size reads as 0, which the listener maps to its sp default.
        val tabTextSize = typedArray.getDimensionPixelSize(R.styleable.ZoomTabLayout_zoomTabTextSize, 0)
        val tabSelectedTextSize = typedArray.getDimensionPixelSize(R.styleable.ZoomTabLayout_zoomTabSelectedTextSize, 0)
        typedArray.recycle()

        this.addOnTabSelectedListener(ZoomTabListener(tabTextSize.toFloat(), tabSelectedTextSize.toFloat()))
    }

}
