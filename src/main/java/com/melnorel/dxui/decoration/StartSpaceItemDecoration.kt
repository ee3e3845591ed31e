/*
 * Adds a `space` gap after each item along the chosen axis, plus a leading gap before item 0. The
 * last item gets no offset unless holdEndDivider is true. Any orientation other than VERTICAL is
 * treated as horizontal.
 */
package com.melnorel.dxui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * RecyclerView 项间距，首项两侧留白，其余项在后侧留白
 *
 * 方向可横可竖
 */
class StartSpaceItemDecoration(
    private val orientation: Int = VERTICAL,
    private val space: Int = SizeUtils.dp2px(8f),
    private val holdEndDivider: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        /* 取得当前项的mPosition */
        val position = parent.getChildLayoutPosition(view)
        /* 不是最后项时设置 */
        if (holdEndDivider || position != (parent.adapter?.let { it.itemCount - 1 } ?: -1)) {
            if (orientation == VERTICAL) {
                if (position == 0)//设置第一项顶部分隔线
                    outRect.set(0, space, 0, space)
                else//设置其他项下分隔线
                    outRect.set(0, 0, 0, space)
            } else {
                if (position == 0)//设置第一项顶部分隔线
                    outRect.set(space, 0, space, 0)
                else//设置其他项下分隔线
                    outRect.set(0, 0, space, 0)
            }
        }
    }

    companion object {
        /**
         * These match LinearLayoutManager's HORIZONTAL and VERTICAL values, so either can be
         * passed.
         */
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
