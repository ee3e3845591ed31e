/*
 * Binds banner entities to image slides, loading each entity's image URL through the shared
 * image-binding helper.
 */
package com.lanlalor.nft.banner

import android.widget.ImageView
import com.melnorel.dxrepository.data.db.entity.Banner
import com.lanlalor.nft.ui.binding.BindingDataAdapter
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerAdapter : BannerImageAdapter<Banner>(null) {

    override fun onBindView(
        holder: BannerImageHolder,
        data: Banner,
        position: Int,
        size: Int
    ) {
        // FIT_XY stretches the image to fill the slide, ignoring its aspect ratio.
        holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
        BindingDataAdapter.setImageUrl(holder.imageView, data.image)
    }

}
