/*
 * Hosts the main navigation graph and passes it two destination ids through the base class
 * constructor. When created it prepares the speech engine environment. It then collects the
 * notification flow of the shared GlobalAction that the application owns, and hands each item,
 * together with that GlobalAction, to handlerNotification.
 */
package com.lanlalor.nft

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lanlalor.nft.ext.handlerNotification
import kotlinx.coroutines.launch
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint(BaseActivity::class)
class AppActivity : Hilt_AppActivity(
    R.navigation.main_navigation,
    setOf(R.id.splashFragment, R.id.mainFragment)
) {

    private val viewModel: AppViewModel by viewModels()

    // 在 onCreate 中调用 SpeechEngineGenerator.PrepareEnvironment 以初始化语音引擎环境
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SpeechEngineGenerator.PrepareEnvironment(applicationContext, application)
        // 推送点击: PushHelper.msgHandle -> GlobalAction Notification
        val globalAction = (application as AppApplication).globalAction
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled when
            // the activity stops and starts again on each return, so notifications emitted while
            // it is in the background are not handled here.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                globalAction.notificationFlow.collect { handlerNotification(it, globalAction) }
            }
        }
    }
}
