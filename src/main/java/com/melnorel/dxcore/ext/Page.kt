/*
 * A closed set of destinations passed to GlobalNav.pageNav. The objects carry no data, while the
 * data classes carry their target parameters.
 */
package com.melnorel.dxcore.ext

sealed class Page {

    data class UniApp(val appId: String, val path: String?) : Page()

    object Home : Page()
    object Login : Page()
    data class Web(val url: String) : Page()
    data class Browser(val url: String?) : Page()

    data class Navigate(val target: Int, val data: String?) : Page()




}
