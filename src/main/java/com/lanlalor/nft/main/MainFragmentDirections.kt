/*
 * Holds the navigation action from MainFragment to the app router activity; it hands the RouterArg
 * to MainNavigationDirections, and the private constructor leaves only the companion to be used.
 */
package com.lanlalor.nft.main

import androidx.navigation.NavDirections
import com.lanlalor.nft.MainNavigationDirections
import com.lanlalor.nft.router.RouterArg

class MainFragmentDirections private constructor() {
    companion object {

        fun actionGlobalToAppRouterActivity(routerArg: RouterArg): NavDirections =
            MainNavigationDirections.actionGlobalToAppRouterActivity(routerArg)

    }
}
