/*
 * Pops one back-stack entry, and finishes the host activity when nothing can be popped.
 */
package com.melnorel.dxcore.ext

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

fun Fragment.navigateUp() {
    if (findNavController().popBackStack().not()) {
        requireActivity().finish()
    }
}
