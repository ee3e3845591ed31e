/*
 * Gives the gallery fragment a typed entry to the global router-activity action by delegating to
 * AppNavigationDirections, so both produce the same NavDirections.
 */
package com.lanlalor.nft.picture

import androidx.navigation.NavDirections
import com.lanlalor.nft.AppNavigationDirections
import com.lanlalor.nft.router.RouterArg

class PictureGalleryFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToAppRouterActivity(routerArg: RouterArg): NavDirections =
            AppNavigationDirections.actionGlobalToAppRouterActivity(routerArg)
    }
}
