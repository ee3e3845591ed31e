/*
 * Navigates from a fragment with slide transitions, building default options unless the caller
 * passes its own, which then replace both the animations and popUpTo.
 */
package com.lanlalor.nft.account

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.lanlalor.nft.R

fun Fragment.navigateWithAnim(dest: Int, popUpTo: Int = 0, op: NavOptions? = null) {
    val navOp = op ?: NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopExitAnim(R.anim.slide_out_right)
        .apply {
            // A popUpTo of 0 means no pop; a positive id pops back to that destination, inclusive.
            if (popUpTo > 0) {
                setPopUpTo(popUpTo, true)
            }
        }
        .build()
    findNavController().navigate(dest, null, navOp)
}
