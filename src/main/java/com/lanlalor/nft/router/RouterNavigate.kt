/*
 * Turns a RouterArg into an action. The two public navigateRouter extensions resolve a
 * NavController and host activity, then hand both to one private dispatcher. The dispatcher
 * handles back, home-tab, banner, customer-service and dialog arguments itself. It passes every
 * other argument to navigate, which adds default slide animations and picks between the
 * router-activity action and the argument's own destination. navigateJumpPage maps an integer jump
 * code to either a main-tab switch or a router argument, parsing a JSON payload for the
 * conversation codes.
 */
package com.lanlalor.nft.router

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.melnorel.dxcore.action.ChildTab
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxcore.action.MainTab
import com.melnorel.dxcore.model.WebConversation
import com.melnorel.dxrepository.data.db.entity.Banner
import com.melnorel.dxrepository.data.db.entity.user.User
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.data.network.service.ApiService
import com.melnorel.dxui.base.nav.NavToolBarActivity
import com.lanlalor.nft.AppNavigationDirections
import com.lanlalor.nft.MainNavigationDirections
import com.lanlalor.nft.R
import com.lanlalor.nft.account.dialog.LoginMethodDialog
import com.lanlalor.nft.ai.member.UnlockMemberDialog
import com.lanlalor.nft.ext.openBrowser
import com.lanlalor.nft.ext.toCustomerService
import com.lanlalor.nft.ext.toMainFragment
import com.lanlalor.nft.main.MainPage
import com.lanlalor.nft.wxapi.WxHelper

/**
 * 路由具体跳转方法
 * */
fun Fragment.navigateRouter(
    routerArg: RouterArg,
    op: NavOptions? = null,
    withAnim: Boolean = true,
    globalAction: GlobalAction? = null
) {
    // The host activity must be a NavToolBarActivity; any other host makes this cast throw.
    navigateRouter(
        findNavController(),
        routerArg,
        requireActivity() as NavToolBarActivity,
        op,
        withAnim,
        globalAction
    )
}

/**
 * 路由具体跳转方法
 * */
fun NavToolBarActivity.navigateRouter(
    routerArg: RouterArg,
    op: NavOptions? = null,
    withAnim: Boolean = true,
    globalAction: GlobalAction? = null
) {
    // Uses the activity's own navController, so no fragment is needed.
    navigateRouter(navController, routerArg, this, op, withAnim, globalAction)
}

private fun navigateRouter(
    navController: NavController,
    routerArg: RouterArg,
    parent: NavToolBarActivity,
    op: NavOptions? = null,
    withAnim: Boolean = true,
    globalAction: GlobalAction? = null
) {
    // Only the branches below act on the argument directly; every other subtype falls to else and
    // is navigated by destination.
    when (routerArg) {
        is BackArg -> {
            // popBackStack returns false when nothing can be popped, so the activity is finished
            // instead of leaving the user on the last screen.
            if (!navController.popBackStack()) {
                parent.finish()
            }
        }

        is Home -> {
            // Without a globalAction this argument does nothing.
            if (globalAction != null) {
                parent.toMainFragment(globalAction, routerArg.page)
            }
        }

        is BannerArg -> {
            // A jumpType matching none of the four constants does nothing, the same as None.
            when (routerArg.jumpType) {
                Banner.JumpType.Internal.type -> {
                    val jumpUrl = routerArg.jumpUrl
                    // An Internal banner with no URL is skipped rather than opening a Web page
                    // with nothing to load.
                    if (jumpUrl != null) {
                        navigate(navController, Web(url = jumpUrl), op, withAnim)
                    }
                }

                Banner.JumpType.Browser.type -> {
                    parent.openBrowser(routerArg.jumpUrl)
                }

                Banner.JumpType.WxCustomerService.type -> {
                    WxHelper.toWxCustomerService(WxHelper.api)
                }

                Banner.JumpType.None.type -> {}
            }
        }

        is CustomerService -> {
            toCustomerService(groupId = routerArg.groupId)
        }

        is DialogArg -> when (routerArg.dialog) {
            DialogDest.UnlockMember -> {
                UnlockMemberDialog.show(parent.supportFragmentManager)
            }

            DialogDest.LoginMethod -> {
                LoginMethodDialog.show(parent.supportFragmentManager)
            }

            // A DialogArg with no dialog set is ignored.
            null -> {}
        }

        else -> {
            navigate(navController, routerArg, op, withAnim)
        }
    }
}

/**
 * 路由的具体跳转方法
 * */
private fun navigate(
    navController: NavController,
    routerArg: RouterArg,
    op: NavOptions? = null,
    withAnim: Boolean = false,
) {
    var mOp = op
    // Default animations apply only when the caller gave no options; a caller-supplied op is used
    // unchanged even if withAnim is true. No pop-enter animation is set.
    if (withAnim && mOp == null) {
        val builder = NavOptions.Builder()
        builder.setEnterAnim(R.anim.slide_in_right)
        builder.setExitAnim(R.anim.slide_out_left)
        builder.setPopExitAnim(R.anim.slide_out_right)
        mOp = builder.build()
    }
    // 当前位于主导航图内时，统一经由路由 Activity 跳转
    if (navController.currentDestination?.parent?.id == R.id.main_navigation) {
        // This check takes precedence over inActivity: any argument sent from inside the main
        // graph goes through the router activity, and the return skips the branches below.
        navController.navigate(MainNavigationDirections.actionGlobalToAppRouterActivity(routerArg = routerArg), mOp)
        return
    }
    // Outside the main graph, inActivity arguments also go through the router activity. Others go
    // straight to their dest with the Bundle from toArg, which is null unless a subclass overrides
    // it.
    if (routerArg.inActivity) {
        navController.navigate(AppNavigationDirections.actionGlobalToAppRouterActivity(routerArg), mOp)
    } else {
        navController.navigate(routerArg.dest, routerArg.toArg(), mOp)
    }
}

/**
 * 通用跳转，根据传递的 jumpType 决定跳转去的页面
 * */
fun navigateJumpPage(
    parent: NavToolBarActivity,
    globalAction: GlobalAction,
    jumpType: Int = 0,
    data: String? = null,
    user: User? = null,
    fragment: Fragment? = null,
) {
    // Codes outside 0–4, 6 and 7 (for example 5) do nothing. Codes 1, 2, 6 and 7 need a non-null
    // fragment and silently do nothing without one.
    when (jumpType) {
        0 -> toMainFragment(parent, globalAction, MainTab(MainPage.Home.id))
        1 -> {
            // runCatching drops any failure, from parsing data or from navigating, so a malformed
            // payload leads to no navigation.
            runCatching {
                val webConversation = JsonHelper.buildApiGson().fromJson(data, WebConversation::class.java)
                // Gson returns null for null input, so a missing payload is skipped here.
                if (webConversation != null) {
                    fragment?.navigateRouter(
                        AiConversation(
                            title = webConversation.title,
                            typeId = webConversation.typeId,
                            question = webConversation.question,
                        )
                    )
                }
            }
        }

        2 -> {
            runCatching {
                val webConversation = JsonHelper.buildApiGson().fromJson(data, WebConversation::class.java)
                if (webConversation != null) {
                    // Same payload as code 1, but opens the conversation in painting mode and
                    // passes no question.
                    fragment?.navigateRouter(
                        AiConversation(
                            title = webConversation.title,
                            typeId = webConversation.typeId,
                            isPainting = true,
                        )
                    )
                }
            }
        }

        3 -> {
            // Codes 3 and 4 both open the Video main tab, selecting the Video or VideoLibrary
            // child tab respectively.
            toMainFragment(parent, globalAction, MainTab(MainPage.Video.id, childTab = ChildTab(ChildTab.Tab.Video, ApiService.mainVideoTab1)))
        }

        4 -> {
            toMainFragment(parent, globalAction, MainTab(MainPage.Video.id, childTab = ChildTab(ChildTab.Tab.VideoLibrary, ApiService.mainVideoTab2)))
        }

        6 -> {
            fragment?.navigateRouter(RealVerifyFillIn)
        }

        7 -> {
            fragment?.navigateRouter(UserReport)
        }
    }
}
