/*
 * Banner image adapter for String items: each bound item is passed to
 * UiBindingDataAdapter.setImageUrl with the holder's image view.
 */
package com.melnorel.dxui.adapter

import com.melnorel.dxui.binding.UiBindingDataAdapter
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Classname BannerAdapter
 *
 * @Description Banner图适配器
 */
class BannerAdapter : BannerImageAdapter<String>(null) {

    override fun onBindView(
        holder: BannerImageHolder,
        data: String,
        position: Int,
        size: Int
    ) {
        UiBindingDataAdapter.setImageUrl(holder.imageView, data)
    }

}
