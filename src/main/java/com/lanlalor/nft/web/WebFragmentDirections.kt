/*
 * Offers this fragment the global route to the router activity, delegating to
 * AppNavigationDirections; the private constructor prevents instances.
 */
package com.lanlalor.nft.web

import androidx.navigation.NavDirections
import com.lanlalor.nft.AppNavigationDirections
import com.lanlalor.nft.router.RouterArg

class WebFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToAppRouterActivity(routerArg: RouterArg): NavDirections =
        AppNavigationDirections.actionGlobalToAppRouterActivity(routerArg)
  }
}
