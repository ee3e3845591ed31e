/*
 * Contract for acting on a Page request; EmptyNav implements it as a no-op.
 */
package com.melnorel.dxcore.ext

interface GlobalNav {
    fun pageNav(page: Page)
}
