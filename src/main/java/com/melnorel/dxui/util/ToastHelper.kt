/*
 * Shows centred short or long toasts through the utilcode ToastUtils default maker, styled with
 * colours and a text size held in this singleton. setToastStyle changes that shared style, and
 * every later toast picks it up because getToast reads the fields on each call.
 */
package com.melnorel.dxui.util

import android.graphics.Color
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils

object ToastHelper {

    @ColorInt
    private var bgColor = Color.BLACK

    @ColorInt
    private var textColor = Color.WHITE
    private var textSize = 14

    /**
     * 显示短时间的toast
     *
     * @param resId 显示内容资源id
     */
    fun showShort(@StringRes resId: Int) {
        getToast().show(resId)
    }

    /**
     * 显示短时间的toast
     *
     * @param text 显示的内容
     */
    fun showShort(text: CharSequence) {
        getToast().show(text)
    }

    /**
     * 显示长时间的toast
     *
     * @param resId 显示内容资源id
     */
    fun showLong(@StringRes resId: Int) {
        getToast(true).show(resId)
    }

    /**
     * 显示长时间的toast
     *
     * @param text 显示的内容
     */
    fun showLong(text: CharSequence) {
        getToast(true).show(text)
    }

    /**
     * @param bgColor 背景颜色
     * @param textColor 字体颜色
     * @param textSize 字体大小
     */
    fun setToastStyle(@ColorInt bgColor: Int = Color.BLACK, @ColorInt textColor: Int = Color.WHITE, textSize: Int = 14) {
        this.bgColor = bgColor
        this.textColor = textColor
        this.textSize = textSize
    }

    /**
     * Reconfigures the default maker on every call with the current style; isLong selects the long
     * duration.
     */
    private fun getToast(isLong: Boolean = false): ToastUtils {
        return ToastUtils.getDefaultMaker()
            .setGravity(Gravity.CENTER, 0, 0)
            .setBgColor(bgColor)
            .setTextColor(textColor)
            .setTextSize(textSize)
            .setDurationIsLong(isLong)
    }
}
