/*
 * Switches the app to a main tab and opens URLs in an external browser chooser. Every
 * toMainFragment overload builds or forwards a MainTab into the top-level toMainFragment. That
 * function publishes the tab through globalAction.accept, then finishes the calling activity
 * unless its current destination sits inside the main navigation graph.
 */
package com.lanlalor.nft.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxcore.action.MainTab
import com.melnorel.dxrepository.data.db.entity.user.User
import com.melnorel.dxui.base.nav.NavToolBarActivity
import com.lanlalor.nft.R
import com.lanlalor.nft.router.Web
import com.lanlalor.nft.router.navigateRouter

/**
 * requireActivity() throws if the fragment is not attached, and the cast throws if the host is not
 * a NavToolBarActivity.
 */
fun Fragment.toMainFragment(globalAction: GlobalAction, page: Long) {
    toMainFragment(
        requireActivity() as NavToolBarActivity,
        globalAction,
        MainTab(page)
    )
}

fun Fragment.toMainFragment(globalAction: GlobalAction, mainTab: MainTab) {
    toMainFragment(
        requireActivity() as NavToolBarActivity,
        globalAction,
        mainTab
    )
}

fun NavToolBarActivity.toMainFragment(globalAction: GlobalAction, page: Long) {
    toMainFragment(
        this,
        globalAction,
        MainTab(page)
    )
}

fun toMainFragment(
    parent: NavToolBarActivity,
    globalAction: GlobalAction,
    mainTab: MainTab
) {
    // The tab is published before the finish check, so listeners receive it even when this
    // activity is about to close.
    globalAction.accept.invoke(mainTab)
    // 已处于主导航图内则留在当前页面, 否则关闭当前 activity
    if (parent.navController.currentDestination?.parent?.id == R.id.main_navigation) return
    parent.finish()
}

fun toCustomerService(user: User? = null, groupId: String? = null) {
}

private fun Fragment.toWithinH5(url: String?) {
    if (url != null) {
        navigateRouter(Web(url = url))
    }
}

/**
 * A null url returns at once. Any exception thrown while building or starting the chooser intent
 * is caught and only printed.
 */
fun Context.openBrowser(url: String?) {
    url ?: return
    runCatching {
        // 设置Intent的action
        val action = Intent.ACTION_VIEW
        // 创建一个intent对象
        val i = Intent()
        // 设置intent的action
        i.action = action
        // 设置intent的数据
        i.data = Uri.parse(url)
        // 设置intent的类别
        i.addCategory(Intent.CATEGORY_BROWSABLE)
        // 设置其flag
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 启动这个intent
        startActivity(Intent.createChooser(i, "请选择浏览器"))
    }.onFailure {
        it.printStackTrace()
    }
}
