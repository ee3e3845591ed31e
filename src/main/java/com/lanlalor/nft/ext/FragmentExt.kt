/*
 * Provides fragment helpers for leaving the current screen, checking storage permissions and
 * dispatching a Page value to its destination. pageNav is the dispatcher. Login and Web pages go
 * through the router, and Browser pages open an external chooser. Navigate pages are handed to
 * navigateJumpPage together with the current user. Home switches the main tab through
 * toMainFragment, which may finish the host activity.
 */
package com.lanlalor.nft.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxcore.ext.Page
import com.melnorel.dxrepository.viewmodel.BaseViewModel
import com.melnorel.dxui.base.nav.NavToolBarActivity
import com.melnorel.dxui.util.PermissionsHelper
import com.lanlalor.nft.main.MainPage
import com.lanlalor.nft.perms.StoragePermsType
import com.lanlalor.nft.router.DialogArg
import com.lanlalor.nft.router.DialogDest
import com.lanlalor.nft.router.Web
import com.lanlalor.nft.router.navigateJumpPage
import com.lanlalor.nft.router.navigateRouter
import com.lanlalor.nft.utils.Permissions

/**
 * popBackStack returns false when there is no entry to pop, so on the start destination the host
 * activity is finished instead.
 */
fun Fragment.navigateUp() {
    // 如果上一页面没有, 则退出当前 activity
    if (!findNavController().popBackStack()) {
        requireActivity().finish()
    }
}

fun Fragment.checkStoragePerms(
    storageType: StoragePermsType = StoragePermsType.File,
): Boolean {
    // storageType selects which permission set Permissions.getStoragePerms returns, and it
    // defaults to File.
    return PermissionsHelper.hasPermissions(requireContext(), Permissions.getStoragePerms(storageType))
}

/**
 * Login and Web go through the router. Home switches to the Home tab and may finish the activity.
 * UniApp has no effect.
 */
fun Fragment.pageNav(
    page: Page,
    vm: BaseViewModel,
    globalAction: GlobalAction,
) {
    // A Browser page with a null url does nothing. A Navigate page passes the host activity (the
    // cast throws for other hosts), its target and data, and vm.getUser().
    when (page) {
        is Page.Login -> navigateRouter(
            DialogArg(DialogDest.LoginMethod)
        )
        is Page.Web -> navigateRouter(
            Web(url = page.url)
        )
        is Page.Browser -> {
            page.url?.let {
                jumpBrowsableWeb(requireContext(), it)
            }
        }
        is Page.Navigate -> navigateJumpPage(
            requireActivity() as NavToolBarActivity,
            globalAction, page.target, page.data, vm.getUser(), this
        )
        is Page.Home -> {
            // 更改 MainPage
            toMainFragment(globalAction, MainPage.Home.id)
        }
        is Page.UniApp -> {
        }
    }
}


/**
 * Unlike openBrowser, this has no runCatching, so an exception from startActivity propagates to
 * pageNav's caller.
 */
private fun jumpBrowsableWeb(context: Context, url: String) {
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
    context.startActivity(Intent.createChooser(i, "请选择浏览器"))
}
