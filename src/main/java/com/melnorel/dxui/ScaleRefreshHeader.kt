/*
 * Provides a pull-to-refresh header for SmartRefreshLayout made of one GifImageView centred in a
 * FrameLayout. While the user pulls, onMoving scales the image in step with the drag.
 * onStartAnimator swaps in the refreshing drawable, and onFinish swaps back to the pull drawable.
 * The remaining callbacks are left empty.
 */
package com.melnorel.dxui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import pl.droidsonroids.gif.GifImageView

/**
 * 缩放的下拉刷新头部
 */
class ScaleRefreshHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    RefreshHeader {
    private val gifWidth: Int
    private val gifHeight: Int
    private val gifImageView: GifImageView
    private val gifTop: Int
    /**
     * Drawable shown while refreshing; pullRes is shown while pulling and after a refresh
     * finishes.
     */
    private val refreshRes: Int
    private val pullRes: Int

    init {
        val array =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ScaleRefreshHeader,
                0,
                0
            )
        gifTop =
            array.getDimensionPixelSize(R.styleable.ScaleRefreshHeader_scaleRefreshHeaderTop, 0)
        refreshRes = array.getResourceId(
            R.styleable.ScaleRefreshHeader_scaleRefreshHeaderDrawable,
            R.drawable.ui_refresh
        )
        pullRes = array.getResourceId(
            R.styleable.ScaleRefreshHeader_scaleRefreshHeaderPullDrawable,
            R.drawable.ic_ui_refresh
        )
        array.recycle()
        gifWidth = SizeUtils.dp2px(65f)
        // The box is 65dp wide and 60dp plus gifTop high. The top padding set below pushes the
        // image down by gifTop inside that box, so the image keeps a 60dp-high area.
        gifHeight = SizeUtils.dp2px(60f) + gifTop

        //重新设定位置
        gifImageView = GifImageView(context, attrs)
        gifImageView.setImageResource(pullRes)
        val params = LayoutParams(
            gifWidth, gifHeight
        )
        params.gravity = Gravity.CENTER
        gifImageView.setPadding(0, gifTop, 0, 0)
        gifImageView.layoutParams = params
        addView(gifImageView)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    /**
     * The scale is the pull offset divided by the header height, not the percent argument: offset
     * 75 with height 150 gives 0.5, and an offset equal to the height gives full size. Past that,
     * the image grows beyond 1 and is shifted up by half the excess: offset 200 with height 150
     * gives scale 1.33 and translationY -25.
     */
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        //拉去时的回调，根据百分比确定放大缩小效果
        val newPercent = offset / height.toFloat()
        gifImageView.scaleX = newPercent
        gifImageView.scaleY = newPercent
        if (offset > height) {
            gifImageView.translationY = -(offset - height) / 2f - 0
        } else {
            gifImageView.translationY = 0f
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * Runs when the refresh starts. The refresh drawable then replaces the pull drawable until
     * onFinish.
     */
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        //切换gif图像 开始播放gif动画
        gifImageView.setImageResource(refreshRes)
    }

    /**
     * The return value is the delay in ms before the header closes. Success and failure both
     * close at once and restore the pull image.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (success) {
            //切换gif图像 停止播放gif
            gifImageView.setImageResource(pullRes)
            return 0
        } else {
            gifImageView.setImageResource(pullRes)
            return 0
        }
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
    }

    /**
     * Horizontal drag is reported as unsupported, and onHorizontalDrag is left empty.
     */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean) = false
}
