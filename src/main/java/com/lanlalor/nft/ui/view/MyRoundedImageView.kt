/*
 * Clips an image view to a rounded rectangle through its outline. The corner radius comes from
 * android:radius or from the three-argument constructor.
 */
package com.lanlalor.nft.ui.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

class MyRoundedImageView : AppCompatImageView {
    private val _attrs = intArrayOf(android.R.attr.radius)
    private var mRadius = 0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
        clipImageRound()
    }

    /**
     * The delegated constructor has already installed the outline provider, which reads mRadius
     * whenever the outline is computed, so this assignment still applies.
     */
    constructor(context: Context, attrs: AttributeSet?, radius: Float) : this(context, attrs) {
        mRadius = radius
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, _attrs)
        // Defaults to 0, which gives square corners, when the attribute is absent.
        mRadius = ta.getDimension(0, 0f)
        ta.recycle()
    }

    private fun clipImageRound() {
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, mRadius)
            }
        }
    }
}
