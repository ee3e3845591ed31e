/*
 * Formats badge counts: 98 shows "98", while 99 or more shows "99+".
 */
package com.lanlalor.nft.main.user

data class Badge(val visitorCount: Int = 0) {
    fun showCount(count: Int) = if (count < 99) "${count}" else "99+"
}
