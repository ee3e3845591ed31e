/*
 * Lays out grid items like BothEndsGridItemDecoration, but the outer columns sit flush against the
 * parent's edges. The first row gets no top gap, and later rows get mSizeGridSpacingPx above them.
 * Middle-column insets depend on mNeedLeftSpacing, which is set by the previous first-column call.
 */
package com.melnorel.dxui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class GridItemDecoration(
    private val mSizeGridSpacingPx: Int = SizeUtils.dp2px(8.0f),
    private val mGridSize: Int
) : RecyclerView.ItemDecoration() {

    private var mNeedLeftSpacing = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val sideSp =
            ((parent.width.toFloat() - mSizeGridSpacingPx.toFloat() * (mGridSize - 1)) / mGridSize).toInt()
        // Example: width 1080, spacing 24, 3 columns gives sideSp 344 and sideSum 16. The columns
        // then get insets of 0/16, 8/8 and 16/0, so every column loses 16 and every gap is 24.
        val sideSum = parent.width / mGridSize - sideSp
        val params = view.layoutParams as RecyclerView.LayoutParams
        val frameIndex = params.viewAdapterPosition

        // Indices below mGridSize form the first row, which has no top inset.
        if (frameIndex < mGridSize) {
            outRect.top = 0
        } else {
            outRect.top = mSizeGridSpacingPx
        }

        if (frameIndex % mGridSize == 0) {
            outRect.left = 0
            outRect.right = sideSum
            mNeedLeftSpacing = true
        } else if ((frameIndex + 1) % mGridSize == 0) {
            mNeedLeftSpacing = false
            outRect.right = 0
            outRect.left = sideSum
        } else if (mNeedLeftSpacing) {
            mNeedLeftSpacing = false
            outRect.left = mSizeGridSpacingPx - sideSum

            if ((frameIndex + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - sideSum
            } else {
                outRect.right = mSizeGridSpacingPx / 2
            }

        } else if ((frameIndex + 2) % mGridSize == 0) {
            outRect.left = mSizeGridSpacingPx / 2
            outRect.right = mSizeGridSpacingPx - sideSum
        } else {
            outRect.left = mSizeGridSpacingPx / 2
            outRect.right = mSizeGridSpacingPx / 2
        }
        outRect.bottom = 0
    }
}
