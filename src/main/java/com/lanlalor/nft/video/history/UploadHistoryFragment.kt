/*
 * Shows the upload and generation history screen in a ComposeView backed by an activity-scoped
 * HistoryViewModel. onCreate sends the routed type to the view model before any view is built. The
 * same type is handed to the screen, and the screen's route requests go to navigateRouter.
 */
package com.lanlalor.nft.video.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.melnorel.dxui.base.FullFragment
import com.lanlalor.nft.router.navigateRouter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 上传历史，、生成历史列表
 */
@AndroidEntryPoint(FullFragment::class)
class UploadHistoryFragment : Hilt_UploadHistoryFragment() {

    private val args: UploadHistoryFragmentArgs by navArgs()
    private val viewModel: HistoryViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAppearanceLight = false
        viewModel.accept(HistoryAction.HistoryType(args.routerArg.type))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle, so it is released when the
            // fragment's view is destroyed rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UploadHistoryScreen(
                    viewModel = viewModel,
                    onRoute = { navigateRouter(it) },
                    type = args.routerArg.type
                )
            }
        }
    }
}
