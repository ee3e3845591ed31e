/*
 * Banner adapter that inflates item_round_banner for each page and loads each String item into its
 * img_banner view through UiBindingDataAdapter.setImageUrl.
 */
package com.melnorel.dxui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melnorel.dxui.R
import com.melnorel.dxui.binding.UiBindingDataAdapter

/**
 * Classname RoundBannerAdapter
 *
 * @Description Banner图适配器
 */
class RoundBannerAdapter : com.youth.banner.adapter.BannerAdapter<String, RoundBannerAdapter.BannerViewHolder>(null) {

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): RoundBannerAdapter.BannerViewHolder {
        // attachToRoot is false because the RecyclerView attaches the view itself; parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_round_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: String?,
        position: Int,
        size: Int
    ) {
        // data is nullable here and is passed to setImageUrl unchanged.
        UiBindingDataAdapter.setImageUrl(holder.bannerImg, data)
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The !! throws when the holder is created if the layout has no img_banner, instead of
         * failing later at bind time.
         */
        val bannerImg: ImageView = itemView.findViewById<ImageView>(R.id.img_banner)!!

    }

}
