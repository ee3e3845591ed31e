/*
 * Exposes the app-wide route to the router activity from the video player screen by forwarding to
 * AppNavigationDirections.
 */
package com.lanlalor.nft.video

import androidx.navigation.NavDirections
import com.lanlalor.nft.AppNavigationDirections
import com.lanlalor.nft.router.RouterArg

class VideoPlayerFragmentDirections private constructor() {
    companion object {
        public fun actionGlobalToAppRouterActivity(routerArg: RouterArg): NavDirections =
                AppNavigationDirections.actionGlobalToAppRouterActivity(routerArg)
    }
}
