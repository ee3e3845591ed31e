/*
 * The fixed set of bottom-navigation pages. Each page is a singleton that pairs a MainTab with a
 * normal icon, a selected icon and a title. id and position come from the tab, so MainAdapter's
 * item ids and diffing follow MainTab. The icon arguments default to 0 when none is given.
 */
package com.lanlalor.nft.main

import androidx.annotation.DrawableRes
import com.lanlalor.nft.R

sealed class MainPage(
    val tab: MainTab,
    @DrawableRes val icon: Int = 0,
    @DrawableRes val selectedIcon: Int = 0,
    val title: String
) {

    /**
     * id is copied once when the object is built, while position is read from the tab on each
     * access.
     */
    val id: Long = tab.id
    val position: Int get() = tab.position

    object Home : MainPage(
        tab = MainTab.Home,
        icon = R.drawable.ic_main_home,
        selectedIcon = R.drawable.ic_main_home_hover,
        title = "对话"
    )

    object Creation : MainPage(
        tab = MainTab.Creation,
        icon = R.drawable.ic_main_creation,
        selectedIcon = R.drawable.ic_main_creation_selected,
        title = "创作"
    )

    object Video : MainPage(
        tab = MainTab.Video,
        icon = R.drawable.ic_main_video,
        selectedIcon = R.drawable.ic_main_video_selected,
        title = "视频合成"
    )

    object Painting : MainPage(
        tab = MainTab.Painting,
        icon = R.drawable.ic_main_painting,
        selectedIcon = R.drawable.ic_main_painting_selected,
        title = "绘画"
    )

    object Assistant : MainPage(
        tab = MainTab.Assistant,
        icon = R.drawable.ic_main_assistant,
        selectedIcon = R.drawable.ic_main_assistant_selected,
        title = "助理"
    )

    object User : MainPage(
        tab = MainTab.User,
        icon = R.drawable.ic_main_user,
        selectedIcon = R.drawable.ic_main_user_hover,
        title = "我的"
    )
}
