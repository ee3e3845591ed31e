/*
 * Hosts a Compose home screen in a fragment and ties one ByteSpeechEngine to the fragment's
 * lifecycle. The engine is built in onCreate, started on each onStart, paused and resumed with
 * onPause and onResume, cancelled on onStop and uninitialised in onDestroy. Both view models are
 * scoped to the main_navigation graph, so other destinations in that graph share them.
 */
package com.lanlalor.nft.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.lanlalor.nft.R
import com.lanlalor.nft.ali.FontName
import com.lanlalor.nft.main.MainViewModel
import com.lanlalor.nft.router.navigateRouter
import com.lanlalor.nft.speech.ByteSpeechEngine
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {
    private val viewModel: HomeViewModel by hiltNavGraphViewModels(R.id.main_navigation)
    private val mainViewModel: MainViewModel by hiltNavGraphViewModels(R.id.main_navigation)

    private lateinit var speechEngine: ByteSpeechEngine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application context keeps the engine from holding the activity, and lifecycleScope
        // ties its coroutines to the fragment rather than to its view.
        speechEngine = ByteSpeechEngine(requireActivity().applicationContext, lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, so a recreated
        // view starts a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            HomeScreen(
                viewModel = viewModel,
                onStartTts = ::startTts,
                onChangeSpeaker = ::onChangeSpeaker,
                onRoute = { navigateRouter(it) }
            )
        }
    }

    private fun startTts(text: String) {
        speechEngine.startTts(text)
    }

    /**
     * The speaker is set before speaking, so the fixed greeting plays in the newly chosen voice.
     */
    private fun onChangeSpeaker(fontName: FontName) {
        speechEngine.fontName = fontName
        startTts("您好，很高兴在茫茫人海中遇到您！")
    }

    override fun onPause() {
        super.onPause()
        speechEngine.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        speechEngine.resumePlayback()
    }

    override fun onStart() {
        super.onStart()
        speechEngine.startEngine()
    }

    override fun onStop() {
        super.onStop()
        // Speech is cancelled here, not paused, so it stops once the fragment is no longer
        // visible.
        speechEngine.cancelTts()
    }

    override fun onDestroy() {
        super.onDestroy()
        speechEngine.uninitEngine()
    }

}
