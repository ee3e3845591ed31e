/*
 * Exposes XML binding attributes that pass a non-null string to Glide for loading into the target
 * view; a null value returns without starting a load, so the view keeps what it already showed.
 * Each request is tied to the view through Glide.with(imageView).
 */
package com.melnorel.dxui.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.melnorel.dxui.glide.BottomCrop
import pl.droidsonroids.gif.GifImageView

object UiBindingDataAdapter {

    @BindingAdapter("url")
    @JvmStatic
    fun setImageUrl(imageView: ImageView, url: String?) {
        url?.let {
            Glide.with(imageView).load(it).into(imageView)
        }
    }

    @BindingAdapter("avatar")
    @JvmStatic
    fun setImageAvatar(imageView: ImageView, avatar: String?) {
        avatar?.let {
            Glide.with(imageView).load(it).into(imageView)
        }
    }

    @BindingAdapter("gifUrl")
    @JvmStatic
    fun setImageGifUrl(imageView: GifImageView, url: String?) {
        url?.let {
            // asGif makes Glide decode the source as an animated GIF for the GifImageView.
            Glide.with(imageView).asGif().load(it).into(imageView)
        }
    }

    @BindingAdapter("bottomCropUrl")
    @JvmStatic
    fun setImageBottomCrop(imageView: ImageView, url: String?) {
        url?.let {
            Glide.with(imageView).load(it).transform(BottomCrop()).into(imageView)
        }
    }
}
