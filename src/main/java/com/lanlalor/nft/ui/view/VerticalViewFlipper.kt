/*
 * Rotates a list of strings through a view flipper as text rows, styled with the layout's text
 * color. setData resets the position, builds the first rows and starts flipping. Each showNext or
 * showPrevious swaps one row out and one in, tracking the item in currentIndex. An optional
 * lifecycle owner stops flipping on stop and restarts it on resume.
 */
package com.lanlalor.nft.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lanlalor.nft.R

class VerticalViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewFlipper(context, attrs) {

    private val _attrs = intArrayOf(android.R.attr.textColor)

    private var mTextColor = Color.BLACK

    private var data: List<String> = emptyList()
    private var currentIndex: Int = 0

    init {
        initAttrs(context, attrs)
        setInAnimation(context, R.anim.marquee_in)
        setOutAnimation(context, R.anim.marquee_out)
        flipInterval = 5000
        isClickable = false
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, _attrs)
        mTextColor = ta.getColor(0, Color.BLACK)
        ta.recycle()
    }

    override fun showNext() {
        super.showNext()
        // After the base class advances, the last child is removed and a row for the new index is
        // inserted at position 0, so the child count stays the same.
        removeViewAt(childCount - 1)
        // Wraps past the end: with 3 items, 2 goes to 0. An empty list keeps 0 and adds no row.
        currentIndex = if (currentIndex + 1 >= data.size) {
            0
        } else {
            currentIndex + 1
        }
        data.getOrNull(currentIndex)?.let {
            val textView = TextView(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                textSize = 12f
                setTextColor(mTextColor)
                text = it
            }
            addView(textView, 0)
        }

    }

    override fun showPrevious() {
        super.showPrevious()
        removeViewAt(0)
        // Steps back without wrapping and stops at 0, so 2 goes to 1 while both 1 and 0 give 0.
        currentIndex = if (currentIndex - 1 > 0) {
            currentIndex - 1
        } else {
            0
        }
        data.getOrNull(currentIndex)?.let {
            val textView = TextView(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                textSize = 12f
                setTextColor(mTextColor)
                text = it
            }
            addView(textView)
        }
    }

    fun setData(items: List<String>) {
        this.data = items
        currentIndex = 0
        initViewFlipper()
    }

    /**
     * A null owner registers nothing, so only the start in initViewFlipper applies.
     */
    fun addLifecycleObserver(owner: LifecycleOwner?) {
        owner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        startFlipping()
                    }
                    Lifecycle.Event.ON_STOP -> {
                        stopFlipping()
                    }
                    else -> {}
                }
            }
        })
    }

    private fun initViewFlipper() {
        // Empty input returns before removeAllViews, so the previous rows and flipping state stay
        // as they were.
        val data = data.ifEmpty { null } ?: return

        removeAllViews()

        // Only the first two items get views up front; showNext and showPrevious add later rows
        // one at a time.
        data.getOrNull(0)?.let {
            val textView = TextView(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                textSize = 12f
                setTextColor(mTextColor)
                text = it
            }
            addView(textView)
        }

        data.getOrNull(1)?.let {
            val textView = TextView(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                textSize = 12f
                setTextColor(mTextColor)
                text = it
            }
            addView(textView)
        }

        startFlipping()
    }
}
