/*
 * Carries a video URI for videoPlayerFragment. inActivity is true, so navigate routes it through
 * the router activity.
 */
package com.lanlalor.nft.router

import android.os.Bundle
import android.os.Parcelable

import com.lanlalor.nft.R

import kotlinx.parcelize.Parcelize

/**
 * 通用视频播放
 * */
@Parcelize
data class VideoPlay(
    val uri: String,
) : RouterArg(dest = R.id.videoPlayerFragment, inActivity = true), Parcelable {
    /**
     * Uses the same routerArg key as SimpleWeb.
     */
    override fun toArg(): Bundle {
        return Bundle().apply {
            putParcelable("routerArg", this@VideoPlay)
        }
    }
}
