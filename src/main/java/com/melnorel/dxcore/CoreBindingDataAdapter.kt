/*
 * Lets data-binding layouts set an ImageView's image from a "url" attribute, loaded through Glide;
 * JvmStatic exposes it as a static method.
 */
package com.melnorel.dxcore

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

object CoreBindingDataAdapter {

    @BindingAdapter("url")
    @JvmStatic
    fun setImageUrl(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
