/*
 * Describes a web destination with a title, a URL, and login and appearance flags. navigate sends
 * it directly to simpleWebFragment unless the current destination lies in the main graph.
 */
package com.lanlalor.nft.router

import android.os.Bundle
import android.os.Parcelable

import com.lanlalor.nft.R

import kotlinx.parcelize.Parcelize

/**
 * 自定义属性的web路由
 * */
@Parcelize
data class SimpleWeb(
    val title: String? = null,
    val url: String,
    val inMainScreen: Boolean = false,
    val isInterceptLogin: Boolean = false,
    val isAppearanceLight: Boolean = true,
    val isRequireLogged: Boolean = false,
) : RouterArg(dest = R.id.simpleWebFragment), Parcelable {

    /**
     * Packs the whole object into the Bundle under the key routerArg.
     */
    override fun toArg(): Bundle {
        return Bundle().apply {
            putParcelable("routerArg", this@SimpleWeb)
        }
    }
}
