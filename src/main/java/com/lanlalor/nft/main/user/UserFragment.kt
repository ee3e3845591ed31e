/*
 * Hosts the user screen as Compose content inside a Hilt-injected fragment. Both view models are
 * scoped to the main_navigation graph, so they outlive this fragment and are shared with other
 * destinations in that graph. onCreate calls subscribe once per fragment instance, before any view
 * exists, and onCreateView builds the ComposeView that renders UserScreen.
 */
package com.lanlalor.nft.main.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.melnorel.dxcore.action.GlobalAction
import com.lanlalor.nft.R
import com.lanlalor.nft.main.MainViewModel
import com.lanlalor.nft.router.RouterArg
import com.lanlalor.nft.router.navigateRouter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class UserFragment : Hilt_UserFragment() {

    @Inject
    lateinit var globalAction: GlobalAction

    /**
     * Every fragment in the main_navigation graph that asks for this type gets this same instance.
     */
    private val viewModel: UserViewModel by hiltNavGraphViewModels(R.id.main_navigation)
    private val mainViewModel: MainViewModel by hiltNavGraphViewModels(R.id.main_navigation)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribe()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Dispose of the Composition when the view's LifecycleOwner is destroyed
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            // The screen only reports a RouterArg, and the fragment does the navigating.
            UserScreen(viewModel, ::onRute)
        }
    }

    private fun onRute(arg: RouterArg) {
        navigateRouter(arg)
    }

    private fun subscribe() {
    }

}
