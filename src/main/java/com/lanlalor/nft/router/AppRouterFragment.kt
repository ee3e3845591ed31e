/*
 * A Fragment subclass that adds no members or behaviour of its own.
 */
package com.lanlalor.nft.router

import androidx.fragment.app.Fragment

class AppRouterFragment : Fragment() {
}
