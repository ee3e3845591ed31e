package com.melnorel.dxui.base.appbar

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.AppBarConfiguration
import com.melnorel.dxui.AppToolbar

/**
 * Shows the toolbar's up icon on every destination that is not top level; the title is left alone.
 */
class NoTitleToolbarOnDestinationChangedListener(
    private val toolbar: AppToolbar,
    private val configuration: AppBarConfiguration
) : NavController.OnDestinationChangedListener {

    private val upIcon = toolbar.navigationIcon

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        toolbar.navigationIcon = if (configuration.isTopLevelDestination(destination)) null else upIcon
    }
}
