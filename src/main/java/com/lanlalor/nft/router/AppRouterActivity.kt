/*
 * Activity that hosts the app navigation graph and sets the graph's start destination from the
 * dest of the RouterArg it was launched with.
 */
package com.lanlalor.nft.router

import androidx.activity.viewModels
import androidx.navigation.NavGraph
import androidx.navigation.navArgs
import com.lanlalor.nft.AppViewModel
import com.lanlalor.nft.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(NavRootActivity::class)
class AppRouterActivity :
    Hilt_AppRouterActivity(R.navigation.app_navigation, emptySet()) {

    private val appViewModel by viewModels<AppViewModel>()

    private val args by navArgs<AppRouterActivityArgs>()

    override fun setStartDestination(navGraph: NavGraph) {
        // Reading args parses the launch extras and throws if routerArg is missing or null, so
        // runCatching keeps that failure from crashing and leaves the graph's own start
        // destination in place.
        kotlin.runCatching {
            navGraph.setStartDestination(args.routerArg.dest)
        }
    }
}
