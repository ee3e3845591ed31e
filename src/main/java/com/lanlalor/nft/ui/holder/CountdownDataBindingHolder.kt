/*
 * Extends the data-binding view holder with a mutable slot where an adapter can attach one
 * countdown timer per holder.
 */
package com.lanlalor.nft.ui.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melnorel.dxui.helper.CountdownAdapterTimer

open class CountdownDataBindingHolder<BD : ViewDataBinding>(view: View) : BaseDataBindingHolder<BD>(view) {

    var timer: CountdownAdapterTimer? = null

}
