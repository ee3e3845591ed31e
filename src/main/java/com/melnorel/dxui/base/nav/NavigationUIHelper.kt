/*
 * Binds an AppToolbar to a NavController. A listener updates the toolbar on each destination
 * change, and the navigation button calls NavigationUI.navigateUp with the same configuration.
 */
package com.melnorel.dxui.base.nav

import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.melnorel.dxui.AppToolbar
import com.melnorel.dxui.base.appbar.NoTitleToolbarOnDestinationChangedListener

object NavigationUIHelper {


    fun setupWithNavController(
        appToolbar: AppToolbar,
        navController: NavController,
        configuration: AppBarConfiguration
    ) {
        navController.addOnDestinationChangedListener(
            NoTitleToolbarOnDestinationChangedListener(
                appToolbar,
                configuration
            )
        )
        // The result is ignored. Any fallback set in the configuration handles the case where
        // there is nothing to go up to.
        appToolbar.setNavigationOnClickListener {
            NavigationUI.navigateUp(
                navController, configuration
            )
        }
    }
}
