package com.lanlalor.nft.router

import com.melnorel.dxui.base.nav.NavToolBarActivity

/**
 * Root of the router activities: a graph whose start destination the subclass may replace.
 */
abstract class NavRootActivity(graph: Int, topLevelIds: Set<Int>) : NavToolBarActivity(graph, topLevelIds)
