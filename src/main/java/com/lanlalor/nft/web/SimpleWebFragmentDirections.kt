/*
 * Gives this fragment the app-wide route to the router activity by delegating to
 * AppNavigationDirections; it cannot be instantiated.
 */
package com.lanlalor.nft.web

import androidx.navigation.NavDirections
import com.lanlalor.nft.AppNavigationDirections
import com.lanlalor.nft.router.RouterArg

class SimpleWebFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToAppRouterActivity(routerArg: RouterArg): NavDirections =
        AppNavigationDirections.actionGlobalToAppRouterActivity(routerArg)
  }
}
