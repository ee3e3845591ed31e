/*
 * Makes a frame layout draggable by touch, keeping it inside the screen width and inside a band
 * between a top and a bottom margin. On release it snaps to the left or right edge. If the view
 * ended somewhere other than where the press started, children get a cancel in place of the
 * release.
 */
package com.lanlalor.nft.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class FloatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Computed on first access and then kept, so a later change in screen size is not seen.
     */
    private val screenWidth by lazy { ScreenUtils.getAppScreenWidth().toFloat() }
    private val screenHeight by lazy { ScreenUtils.getAppScreenHeight().toFloat() }

    private val topMargin by lazy { SizeUtils.dp2px(35f).toFloat() }
    private val bottomMargin by lazy { SizeUtils.dp2px(65f).toFloat() }

    private var downX = 0f
    private var downY = 0f
    private var downViewX = 0f
    private var downViewY = 0f

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downViewX = x
                downViewY = y
            }
            MotionEvent.ACTION_MOVE -> {
                // event.x is relative to this view, and the view moves with the finger, so this
                // gives the step since the last move, not the total drag.
                val moveX = event.x - downX
                val moveY = event.y - downY

                // For example, with a 1080 px screen and a 200 px wide view, x is held within
                // 0..880.
                x = if (x + moveX + width > screenWidth) {
                    screenWidth - width
                } else if (x + moveX <= 0f) {
                    0f
                } else {
                    x + moveX
                }

                y = if (y + moveY + height > screenHeight - bottomMargin) {
                    screenHeight - height - bottomMargin
                } else if (y + moveY <= topMargin) {
                    topMargin
                } else {
                    y + moveY
                }
            }
            MotionEvent.ACTION_UP -> {
                val viewX = x
                val viewY = y
                // Compares the left edge with half the screen width, so a 200-wide view at x 600
                // on a 1080 screen snaps to 880.
                x = if (viewX > screenWidth / 2f) {
                    screenWidth - width  // 向右靠边
                } else {
                    0f // 向左靠边
                }
                // Children receive a CANCEL in place of this UP, so no click fires after a drag.
                if (viewX != downViewX || viewY != downViewY) {
                    // 位置发生改变后拦截onclick事件
                    event.action = MotionEvent.ACTION_CANCEL
                    super.dispatchTouchEvent(event)
                    event.action = MotionEvent.ACTION_UP
                    return true
                }
            }
            else -> {}
        }

        return super.dispatchTouchEvent(event)
    }
}
