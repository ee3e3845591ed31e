package com.lanlalor.nft.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.Banner

// Hides the banner when there is nothing to show
fun Banner<Any, com.youth.banner.adapter.BannerAdapter<Any, out RecyclerView.ViewHolder>>.setBanners(data: List<Any>?) {
    // The list is passed through unchanged, null included, before visibility is decided.
    setDatas(data)
    setVisibility(if (data.isNullOrEmpty()) View.GONE else View.VISIBLE)
}
