/*
 * Exposes, for this screen, the app-wide action to the router activity by delegating to
 * AppNavigationDirections with the given RouterArg; the class cannot be instantiated.
 */
package com.lanlalor.nft.video.history

import androidx.navigation.NavDirections
import com.lanlalor.nft.AppNavigationDirections
import com.lanlalor.nft.router.RouterArg

class UploadHistoryFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToAppRouterActivity(routerArg: RouterArg): NavDirections =
        AppNavigationDirections.actionGlobalToAppRouterActivity(routerArg)
  }
}
