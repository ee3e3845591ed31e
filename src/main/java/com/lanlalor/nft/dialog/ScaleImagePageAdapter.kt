/*
 * Binds a list of image URL strings to pager items by setting each string as the url variable of
 * the item's data binding.
 */
package com.lanlalor.nft.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lanlalor.nft.R
import com.lanlalor.nft.databinding.ItemGameDetailScaleImagePageBinding

class ScaleImagePageAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemGameDetailScaleImagePageBinding>>(R.layout.item_game_detail_scale_image_page) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemGameDetailScaleImagePageBinding>,
        item: String
    ) {
        // Nothing is bound when the holder has no binding.
        holder.dataBinding?.url = item
    }

}
