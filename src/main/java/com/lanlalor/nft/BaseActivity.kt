package com.lanlalor.nft

import com.melnorel.dxui.base.nav.NavToolBarActivity

/**
 * The app's navigation host activity: a graph and its top-level destinations.
 */
abstract class BaseActivity(graph: Int, topLevelIds: Set<Int>) : NavToolBarActivity(graph, topLevelIds)
