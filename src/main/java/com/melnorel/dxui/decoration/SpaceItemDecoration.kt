/*
 * Adds space after every item except the adapter's last: below it when vertical, and to its right
 * for any other orientation value. With 3 items, positions 0 and 1 get offsets. Without an adapter
 * the last index is -1, so every item gets space.
 */
package com.melnorel.dxui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * RecyclerView 项间距，除最后一项外在后侧留白
 *
 * 方向可横可竖
 */
class SpaceItemDecoration(
    private val orientation: Int = VERTICAL,
    private val space: Int = SizeUtils.dp2px(8f)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildLayoutPosition(view) != (parent.adapter?.let { it.itemCount - 1 } ?: -1)) {
            if (orientation == VERTICAL) outRect.set(0, 0, 0, space)
            else outRect.set(0, 0, space, 0)
        }
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
