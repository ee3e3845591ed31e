/*
 * Builds navigation directions from the splash destination. One is an action without arguments
 * that leads to the main fragment. The other passes a RouterArg to the global router action from
 * MainNavigationDirections.
 */
package com.lanlalor.nft.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanlalor.nft.MainNavigationDirections
import com.lanlalor.nft.R
import com.lanlalor.nft.router.RouterArg

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment)

    fun actionGlobalToAppRouterActivity(routerArg: RouterArg): NavDirections =
            MainNavigationDirections.actionGlobalToAppRouterActivity(routerArg)
  }
}
