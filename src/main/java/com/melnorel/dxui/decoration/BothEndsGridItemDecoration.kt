/*
 * Computes grid item insets so that all mGridSize columns end up the same width, inner gaps equal
 * mSizeGridSpacingPx and both outer edges get mSizeBothEndsPx. The choice of left and right insets
 * depends on the item's column. The mNeedLeftSpacing flag carries over from the previous call.
 */
package com.melnorel.dxui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class BothEndsGridItemDecoration(
    private val mSizeGridSpacingPx: Int = SizeUtils.dp2px(8.0f),
    private val mSizeBothEndsPx: Int = SizeUtils.dp2px(8.0f),
    private val mGridSize: Int
) : RecyclerView.ItemDecoration() {

    private var mNeedLeftSpacing = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // mGridSize must be positive, or the integer division below throws. Example: width 1080,
        // spacing 24, 3 columns gives sideSp 344 and sideSum 16, the amount each item gives up.
        val sideSp =
            ((parent.width.toFloat() - mSizeGridSpacingPx.toFloat() * (mGridSize - 1)) / mGridSize).toInt()
        val sideSum = parent.width / mGridSize - sideSp
        val params = view.layoutParams as RecyclerView.LayoutParams
        val frameIndex = params.viewAdapterPosition

        if (frameIndex < mGridSize) {
            outRect.top = mSizeGridSpacingPx
        } else {
            outRect.top = mSizeGridSpacingPx
        }

        // In that example, column 0 takes right 16 and column 2 takes left 16, so both outer
        // columns lose the same width.
        if (frameIndex % mGridSize == 0) {
            outRect.left = mSizeBothEndsPx
            outRect.right = sideSum
            mNeedLeftSpacing = true
        } else if ((frameIndex + 1) % mGridSize == 0) {
            mNeedLeftSpacing = false
            outRect.right = mSizeBothEndsPx
            outRect.left = sideSum
        } else if (mNeedLeftSpacing) {
            mNeedLeftSpacing = false
            outRect.left = mSizeGridSpacingPx - sideSum

            // With 3 columns, this item is also second to last. Right 8 plus the last column's
            // left 16 again gives 24.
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
