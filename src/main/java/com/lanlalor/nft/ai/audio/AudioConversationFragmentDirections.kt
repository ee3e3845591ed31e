/*
 * Exposes, from this destination, the app-wide action to the router activity by delegating to
 * AppNavigationDirections with the given routerArg.
 */
package com.lanlalor.nft.ai.audio

import androidx.navigation.NavDirections
import com.lanlalor.nft.AppNavigationDirections
import com.lanlalor.nft.router.RouterArg

class AudioConversationFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalToAppRouterActivity(routerArg: RouterArg): NavDirections =
        AppNavigationDirections.actionGlobalToAppRouterActivity(routerArg)
  }
}
