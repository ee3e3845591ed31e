// Stand-in for androidx.hilt:hilt-navigation-fragment (not served): Hilt view models scoped to a navigation graph.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val entry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return navGraphViewModels(navGraphId, { entry.defaultViewModelCreationExtras }) {
        HiltViewModelFactory(requireActivity(), entry)
    }
}
