/*
 * A GlobalNav whose pageNav ignores every page it receives.
 */
package com.melnorel.dxcore.ext

internal object EmptyNav : GlobalNav {

    override fun pageNav(page: Page) {
    }
}
