/*
 * Routes a notification by its jump type. Web links open the in-app Web route, and browser links
 * go to an external browser chooser. Native-page targets are matched, but every one of them is an
 * empty branch, so no navigation happens.
 */
package com.lanlalor.nft.ext

import com.blankj.utilcode.util.LogUtils
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxcore.action.Notification
import com.melnorel.dxui.base.nav.NavToolBarActivity
import com.lanlalor.nft.router.Web
import com.lanlalor.nft.router.navigateRouter

/**
 * 处理通知详情
 */
fun NavToolBarActivity.handlerNotification(
    notification: Notification,
    globalAction: GlobalAction
) {
    LogUtils.d("handlerNotification: $this")
    when (notification.jumpType) {
        // A null url skips navigation silently. The Browser branch gets the same result because
        // openBrowser returns early on null.
        Notification.JumpType.Web -> notification.url?.let {
            navigateRouter(Web(url = it))
        }
        Notification.JumpType.Browser -> openBrowser(notification.url)
        Notification.JumpType.NativePage -> when (notification.target) {
            // 站内页面暂不处理
            Notification.Target.DiscoverParty -> {
            }
            Notification.Target.PickTalent -> {
            }
            Notification.Target.None -> {

            }
        }
    }
}
