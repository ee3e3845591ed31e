/*
 * Describes the tiles of the user page as Entry values, each pairing an Id with a drawable, a
 * title and a target URL from ApiService, and builds two fixed top-level lists of them. Because
 * show and msgNum are var, changing them on an element of userEntries or otherFunc changes it for
 * every reader of that shared list.
 */
package com.lanlalor.nft.main.user

import com.melnorel.dxrepository.data.network.service.ApiService
import com.lanlalor.nft.R

/**
 * isPlaceholder defaults to false, and none of the entries built below set it.
 */
data class Entry(
    val id: Id,
    val icon: Int,
    val title: String,
    val url: String,
    var show: Boolean = true,
    var msgNum: Int = 0,
    val isPlaceholder: Boolean = false
) {

    /**
     * Id is the reliable way to tell entries apart, since Order and Consultant point at the same
     * homeOrderUrl.
     */
    enum class Id {
        Order,

        // 动态管理
        Moment,

        Address,

        Follow,

        // 在线客服
        CustomerService,

        // 设置中心
        Setting,

        // 分享下载
        Share,

        ViewRecords,

        VisitorRecords,

        CheckIn,

        // 专属顾问
        Consultant,

        Profile,
    }
}

/**
 * Entries appear in the order they are declared, so reordering this list reorders the resulting
 * list.
 */
val userEntries = listOf(
    Entry(Entry.Id.Follow, R.drawable.ic_user_entry_follow, "我的关注", ApiService.followUrl),
    Entry(
        Entry.Id.ViewRecords,
        R.drawable.ic_user_entry_view_records,
        "我的足迹",
        ApiService.viewRecordsUrl
    ),
    Entry(Entry.Id.Order, R.drawable.ic_user_entry_order, "我的活动", ApiService.homeOrderUrl),
    Entry(Entry.Id.Consultant, R.drawable.ic_user_entry_consultant, "专属顾问", ApiService.homeOrderUrl),
    Entry(Entry.Id.Profile, R.drawable.ic_user_entry_profile, "资料管理", ApiService.talentProfile),
    Entry(
        Entry.Id.Moment, R.drawable.ic_user_entry_favorites, "动态管理",
        ApiService.userMomentUrl
    ),
    Entry(
        Entry.Id.VisitorRecords,
        R.drawable.ic_user_entry_visitor_recordes,
        "近期访客",
        ApiService.visitorRecordsUrl
    ),
)
val otherFunc = listOf(
    Entry(Entry.Id.CheckIn, R.drawable.ic_user_entry_check_in, "真人认证", ApiService.realPersonUrl),
    Entry(Entry.Id.Share, R.drawable.ic_user_entry_share, "分享下载", ApiService.sharePageUrl),
    Entry(Entry.Id.CustomerService, R.drawable.ic_user_entry_customer_service, "在线客服", ""),
    Entry(Entry.Id.Setting, R.drawable.ic_user_entry_setting, "设置中心", ApiService.settingUrl),
)
