/*
 * Shows a splash screen and then moves to the main screen once the first account state arrives. On
 * creation the fragment blocks back presses and starts collecting the view model's account state
 * while started. A first launch shows the privacy dialog and waits for its result before recording
 * the launch, starting the SDKs and navigating. Any other launch turns on the splash image, starts
 * the SDKs and navigates after a fixed pause. The composed view reads enableSplashScreen from the
 * view model to choose between the image and a gray fill.
 */
package com.lanlalor.nft.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melnorel.dxui.fragment.setGlobalFragmentResultListener
import com.lanlalor.nft.R
import com.lanlalor.nft.components.IconImg
import com.lanlalor.nft.utils.UMHelper
import com.lanlalor.nft.wxapi.WechatUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SplashFragment : Hilt_SplashFragment() {
    /**
     * The view model is scoped to the main_navigation graph, so it is shared with other
     * destinations in that graph instead of belonging to this fragment alone.
     */
    private val viewModel by hiltNavGraphViewModels<SplashViewModel>(R.id.main_navigation)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The empty callback is tied to this fragment's lifecycle and swallows back presses while
        // the splash is shown.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            //disable back
        }
        subscribe()
    }

    private fun subscribe() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // take(1) ends collection after the first state. Because repeatOnLifecycle reruns
                // the block each time the fragment is started again, a stop and start reads a
                // fresh first value.
                viewModel.accountState.take(1).collectLatest { state ->
                    if (state.isFirstLaunch) {
                        //check privacy policy
                        if (childFragmentManager.findFragmentByTag("PrivacyPolicyDialog") == null)
                            // The tag check keeps a rerun of this block from adding a second
                            // dialog while one with that tag is still present.
                            PrivacyPolicyDialog.showDialog(childFragmentManager)
                        // The listener waits for a result under this request key. Recording the
                        // first launch comes before SDK setup and navigation.
                        setGlobalFragmentResultListener(
                            this@SplashFragment, "com.lanlalor.nft.splash.PrivacyPolicyDialog"
                        ) { requestKey, _ ->
                            //agree
                            if (requestKey == "com.lanlalor.nft.splash.PrivacyPolicyDialog") {
                                viewModel.makeFirstLaunched()
                                initSDk()
                                toMain()
                            }
                        }
                    } else {
                        // This is set before the pause, so the splash composed from the shared
                        // view model can take the image branch.
                        viewModel.enableSplashScreen = true
                        initSDk()
                        // The splash is held for 1500 ms. delay is cancellable, so if the fragment
                        // stops first, toMain is not reached until the block reruns on restart.
                        delay(1500)
                        toMain()
                    }
                }
            }
        }
    }

    fun initSDk() {
        // Runs on a separate thread so navigation does not wait for SDK setup. The context is taken
        // first: the fragment may be gone by the time the thread runs.
        val context = requireActivity().applicationContext
        Thread {
            UMHelper.init(context)
            WechatUtil.registerWechatApp(context)
        }.start()
    }

    fun toMain() {
        findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToMainFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed,
            // following the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SplashScreen(viewModel.enableSplashScreen)
            }
        }
    }
}

@Composable
fun SplashScreen(enable: Boolean = false) {
    // With the default false, a plain gray box fills the screen in place of the cropped splash
    // image.
    if (enable) {
        SplashContent()
    } else {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray))
    }
}

@Composable
fun SplashContent() {
    IconImg(
        modifier = Modifier.fillMaxSize(),
        scale = ContentScale.Crop,
        id = R.drawable.ic_splash_bg
    )
}
