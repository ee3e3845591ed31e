/*
 * Shows an AI conversation as a Compose screen and ties a ByteSpeechEngine to the fragment
 * lifecycle. onCreate builds the engine and sends SetConversation to the activity-scoped view
 * model from the navigation argument. onCreateView then renders ConversationScreen from that
 * argument. The engine starts in onStart, pauses and resumes with onPause and onResume, cancels
 * speech in onStop and is uninitialised in onDestroy. The screen's callbacks route navigation and
 * text-to-speech requests back through the fragment.
 */
package com.lanlalor.nft.ai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.melnorel.dxui.base.FullFragment
import com.lanlalor.nft.router.navigateRouter
import com.lanlalor.nft.speech.ByteSpeechEngine
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FullFragment::class)
class ConversationFragment : Hilt_ConversationFragment() {

    /**
     * Assigned only in onCreate, so every lifecycle override and startTts below relies on onCreate
     * having run first.
     */
    private lateinit var speechEngine: ByteSpeechEngine

    /**
     * Scoped to the hosting activity, so the same instance outlives this fragment and is shared
     * with other fragments of that activity.
     */
    private val viewModel: ConversationViewModel by activityViewModels()
    private val args: ConversationFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAppearanceLight = false
        // The engine gets the application context, not the activity, so it does not hold a
        // reference to the activity.
        val context = requireActivity().applicationContext
        speechEngine = ByteSpeechEngine(
            context = context,
            lifecycleScope = lifecycleScope,
        )
        // Sent before any view exists, so the view model already knows the typeId and painting
        // mode when the screen first composes, and it is sent again each time the fragment is
        // created.
        viewModel.aiAccept(
            AiAction.SetConversation(
                typeId = args.routerArg.typeId,
                isPainting = args.routerArg.isPainting
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the
            // composition ends with the view even while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A null title, typeId or question becomes an empty string, and typeId doubles as
                // the sessionId.
                ConversationScreen(
                    viewModel = viewModel,
                    title = args.routerArg.title ?: "",
                    sessionId = args.routerArg.typeId ?: "",
                    question = args.routerArg.question ?: "",
                    isPainting = args.routerArg.isPainting,
                    onNavigate = {
                        navigateRouter(it)
                    },
                    onStartTts = {
                        startTts(it)
                    },
                )
            }
        }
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

    /**
     * Speech is cancelled rather than paused here, so unfinished text is dropped once the fragment
     * is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        speechEngine.cancelTts()
    }

    override fun onDestroy() {
        super.onDestroy()
        speechEngine.uninitEngine()
    }

    /**
     * Reached from the screen through the onStartTts callback.
     */
    fun startTts(text: String) {
        speechEngine.startTts(text)
    }

}
