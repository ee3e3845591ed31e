/*
 * A MotionLayout that, once attached directly inside an AppBarLayout, listens to that layout's
 * scroll offset and turns it into motion progress.
 */
package com.melnorel.dxui

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.motion.widget.MotionLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener

@Suppress("LeakingThis")
class CollapsibleToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr), OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The offset runs from 0 down to minus totalScrollRange, so progress goes from 0 to 1. For
        // example, an offset of -150 with a range of 300 gives 0.5.
        progress = -verticalOffset.toFloat() / appBarLayout?.totalScrollRange!!.toFloat()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }

}
