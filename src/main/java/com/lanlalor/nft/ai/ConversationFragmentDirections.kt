/*
 * Offers this fragment the global action to the app router activity, forwarding to
 * AppNavigationDirections with the given RouterArg.
 */
package com.lanlalor.nft.ai

import androidx.navigation.NavDirections
import com.lanlalor.nft.AppNavigationDirections
import com.lanlalor.nft.router.RouterArg

/**
 * The private constructor leaves only the companion's function usable.
 */
class ConversationFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToAppRouterActivity(routerArg: RouterArg): NavDirections =
            AppNavigationDirections.actionGlobalToAppRouterActivity(routerArg)
    }
}
