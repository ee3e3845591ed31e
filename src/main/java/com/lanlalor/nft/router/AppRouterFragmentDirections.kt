/*
 * Builds the navigation action from the router fragment to the router activity with a given
 * RouterArg, using the same app-wide action as AppRouterActivityDirections.
 */
package com.lanlalor.nft.router

import androidx.navigation.NavDirections
import com.lanlalor.nft.AppNavigationDirections

class AppRouterFragmentDirections private constructor() {
    companion object {
        /**
         * @param routerArg AppRouterActivity路由参数
         */
        fun actionGlobalToAppRouterActivity(routerArg: RouterArg): NavDirections =
            AppNavigationDirections.actionGlobalToAppRouterActivity(routerArg)
    }
}
