/*
 * Shows a text-only popup in the center of a window and hides it by itself two seconds later. The
 * constructor inflates the prompt layout as a TextView, measures it without limits and sizes the
 * PopupWindow to that measure. Either show method then places the popup at the center and posts a
 * delayed dismiss, and dismiss can close it sooner.
 */
package com.lanlalor.nft.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanlalor.nft.R

/**
 * 页面提示 PopWindow
 */
class PromptPopWindow {

    private val fragment: Fragment
    private var popupWindow: PopupWindow? = null

    constructor(fragment: Fragment, content: String) {
        this.fragment = fragment

        val view = LayoutInflater.from(fragment.context)
            .inflate(R.layout.pop_prompt, null, false)

        val txtPrompt = view as TextView
        txtPrompt.text = content
        // UNSPECIFIED lets the text take its natural size, which then becomes the popup's width
        // and height.
        txtPrompt.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popupWindow = PopupWindow(
            txtPrompt,
            txtPrompt.measuredWidth,
            txtPrompt.measuredHeight, true
        ).apply {
            isFocusable = false
        }
        popupWindow?.isOutsideTouchable = true // 非PopupWindow区域是否可触摸
        popupWindow?.animationStyle = R.style.AnimPromptPop
    }

    /**
     * 在 View 上面展示 PopupWindow，并在2000毫秒后自动消失
     * @param view PopupWindow 显示参照 View
     */
    fun showAsDropDown(view: View) {
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
        view.postDelayed({
            popupWindow?.dismiss()
        }, 2000L)
    }

    /**
     * 在页面中央展示 Prompt PopupWindow 并在2000毫秒后自动消失
     */
    fun showPromptPop() {
        if (popupWindow != null) {
            popupWindow?.showAtLocation(
                fragment
                    .activity
                    ?.window
                    ?.decorView,
                Gravity.CENTER,
                0,
                0
            )
        }
        // If the fragment has no view, no auto-dismiss is posted, and the popup stays until
        // dismiss is called.
        fragment.view?.postDelayed({
            popupWindow?.dismiss()
        }, 2000L)
    }

    /**
     * 手动隐藏 Prompt PopupWindow
     */
    fun dismiss() {
        popupWindow?.dismiss()
    }
}
