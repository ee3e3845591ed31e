package com.lanlalor.nft.router

import android.os.Bundle
import android.os.Parcelable
import com.lanlalor.nft.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class Web(
    // web page title
    val title: String? = null,
    val url: String,

    /**
     * 是否在主界面显示 BottomNavigationView
     */
    val inMainScreen: Boolean = false,
    /**
     * 是否拦截登录跳转, 加载 url 时如果发生 login 跳转, 是否需要拦截并关闭窗口
     */
    val isInterceptLogin: Boolean = false,

    /**
     * 当前窗口 status bar 的显示风格.
     */
    val isAppearanceLight: Boolean = true,

    /**
     * 是否必须登录后才能显示该 Web 页.
     */
    val isRequireLogged: Boolean = false,

    /**
     * 是否使用新 Activity 来加载
     */
    val newActivity: Boolean = true,

    /**
     * 是否显示标题栏 (主界面的 web tab 传入)
     */
    val showTitle: Boolean = false,

    /**
     * 页面是否为系统栏留出空间
     */
    val fitsSystemWindows: Boolean = true
) : RouterArg(R.id.webFragment, newActivity), Parcelable {

    override fun toArg(): Bundle = Bundle().apply {
        putParcelable("routerArg", this@Web)
    }
}
