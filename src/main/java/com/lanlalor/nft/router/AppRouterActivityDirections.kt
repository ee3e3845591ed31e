/*
 * Builds the navigation action that opens the router activity with a given RouterArg, passing the
 * call on to the app-wide AppNavigationDirections.
 */
package com.lanlalor.nft.router

import androidx.navigation.NavDirections
import com.lanlalor.nft.AppNavigationDirections

class AppRouterActivityDirections private constructor() {
    companion object {
        /**
         * @param routerArg AppRouterActivity路由参数
         */
        fun actionGlobalToAppRouterActivity(routerArg: RouterArg): NavDirections =
            AppNavigationDirections.actionGlobalToAppRouterActivity(routerArg)
    }
}
