package com.lanlalor.nft.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Scrolling also needs singleLine and ellipsize set to marquee on the view.
 */
class TextViewMarquee @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    override fun isFocused(): Boolean {
        // Force to true so that the marquee will work even when
        // it's not focused.
        return true
    }
}
