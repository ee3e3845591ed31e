/*
 * Gives the ID-card fill-in screen the global action to the router activity by delegating to
 * AppNavigationDirections.
 */
package com.lanlalor.nft.realverify

import androidx.navigation.NavDirections
import com.lanlalor.nft.AppNavigationDirections
import com.lanlalor.nft.router.RouterArg

class IdCardFillInFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToAppRouterActivity(routerArg: RouterArg): NavDirections =
        AppNavigationDirections.actionGlobalToAppRouterActivity(routerArg)
  }
}
