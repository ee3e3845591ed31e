/*
 * Divider decoration that uses the app's line-divider drawable when it can be loaded, and
 * otherwise keeps the default divider.
 */
package com.lanlalor.nft.ui.decoration

import android.content.Context

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.lanlalor.nft.R

class AppDivider(context: Context, orientation: Int = VERTICAL) : DividerItemDecoration(context, orientation) {

    init {
        ResourcesCompat.getDrawable(context.resources, R.drawable.shape_line_divider, null)?.let {
            setDrawable(it)
        }
    }
}
