/*
 * A DividerItemDecoration, vertical by default, that draws R.drawable.shape_divider_line. If
 * getDrawable returns null, the inherited default divider stays.
 */
package com.melnorel.dxui.decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import com.melnorel.dxui.R

class LineDivider(
    context: Context,
    orientation: Int = VERTICAL
) :
    DividerItemDecoration(context, orientation) {
    init {
        context.getDrawable(R.drawable.shape_divider_line)?.let {
            setDrawable(it)
        }
    }
}
