/*
 * Gives this fragment its own entry point for the global action to the router activity, passing
 * the same argument to AppNavigationDirections.
 */
package com.lanlalor.nft.report

import androidx.navigation.NavDirections
import com.lanlalor.nft.AppNavigationDirections
import com.lanlalor.nft.router.RouterArg

class UserReportFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToAppRouterActivity(routerArg: RouterArg): NavDirections =
        AppNavigationDirections.actionGlobalToAppRouterActivity(routerArg)
  }
}
