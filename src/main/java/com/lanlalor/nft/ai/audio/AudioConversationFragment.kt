/*
 * Runs a spoken conversation loop: the user's speech is recorded and recognized, the text is sent
 * as an AI request, the reply streams back over a WebSocket, and it is spoken sentence by
 * sentence. Control passes from onAsrChange to startAsr, then to the speechFinish callback, which
 * opens the socket; the socket's onOpen calls sendAiMessage, and each onMessage chunk feeds
 * startTts. The socket callbacks share state through the aiMessage buffer and the cancel and
 * finished flags. aiMessageReq must be set before connecting, because both the socket URL and the
 * request are built from it.
 */
package com.lanlalor.nft.ai.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.LogUtils
import com.melnorel.dxrepository.data.model.request.AiMessageReq
import com.melnorel.dxui.base.FullPermsFragment
import com.melnorel.dxui.util.PermissionsHelper
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.ai.AudioAction
import com.lanlalor.nft.ai.ConversationViewModel
import com.lanlalor.nft.ai.audio.dialog.FontNameChangeDialog
import com.lanlalor.nft.ali.FontName
import com.lanlalor.nft.router.navigateRouter
import com.lanlalor.nft.speech.ByteAsrEngine
import com.lanlalor.nft.speech.ByteSpeechEngine
import com.lanlalor.nft.utils.SocketListener
import com.lanlalor.nft.utils.WebSocketClient
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * AI语音对话界面
 */
@AndroidEntryPoint(FullPermsFragment::class)
class AudioConversationFragment : Hilt_AudioConversationFragment() {

    private val viewModel: ConversationViewModel by activityViewModels()
    private val args: AudioConversationFragmentArgs by navArgs()

    private lateinit var speechEngine: ByteSpeechEngine
    private lateinit var asrEngine: ByteAsrEngine
    private lateinit var socketClient: WebSocketClient

    private lateinit var fontName: FontName
    internal var speakerSpeed: Float = 1.0f

    private var aiMessageReq: AiMessageReq? = null

    /**
     * Holds the streamed reply text after the last sentence delimiter, which has not been spoken
     * yet; it is cleared in sendAiMessage and after each final flush.
     */
    @Volatile
    private var aiMessage: String = ""

    /**
     * Set when the user talks over a reply or the fragment is destroyed, so that late socket
     * chunks are not spoken; sendAiMessage clears it for the next request.
     */
    @Volatile
    private var aiMessageCancel = false
    /**
     * Stays false from sendAiMessage until onDone or onFailure; onAsrChange reads it to decide
     * whether a running reply must be cut off first.
     */
    private var aiMessageReceiveFinished = true


    private val socketListener: SocketListener = object : SocketListener {

            override fun onOpen(url: String) {
                LogUtils.d(url)
                sendAiMessage()
            }

            override fun onMessage(message: String) {
                // 连接到服务器成功，网络返回的内容会在这里返回
                aiMessage += message

                // Inside the brackets, '|' is also a delimiter character. For example, the buffer
                // "你好。今天" splits into ["你好", "今天"], so "你好" is spoken and "今天" is kept. The buffer
                // "你好。" gives ["你好", ""], which leaves an empty buffer.
                val list =
                    aiMessage.split(Regex("[;|!|?|。|！|？|；|…]"))
                if (list.size >= 2) {
                    val strings = list.subList(0, list.size - 1)
                    startTts(strings)
                    aiMessage = list.last()
                }
            }

            // Flushes every remaining piece, including text without a closing delimiter, so that
            // the tail of the reply is still spoken.
            override fun onFailure() {
                // WebSocket失败结束，用于播放最后一部分未播放完的数据
                aiMessageReceiveFinished = true
                if (aiMessage.isNotEmpty()) {
                    val list = aiMessage.split(Regex("[;|!|?|。|！|？|；|…]"))
                    startTts(list)
                    aiMessage = ""
                }
            }

            override fun onDone() {
                // WebSocket正常结束，用于播放最后一部分未播放完的数据
                aiMessageReceiveFinished = true
                if (aiMessage.isNotEmpty()) {
                    val list = aiMessage.split(Regex("[;|!|?|。|！|？|；|…]"))
                    startTts(list)
                    aiMessage = ""
                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireActivity().applicationContext
        speechEngine = ByteSpeechEngine(
            context,
            lifecycleScope,
            playing = {
                LogUtils.d("Playing")
                viewModel.audioAccept(AudioAction.State.Playing)
            },
            playbackFinished = {
                LogUtils.d("None")
                viewModel.audioAccept(AudioAction.State.None)
            }
        )
        asrEngine = ByteAsrEngine(
            context,
            lifecycleScope,
            connected = {
                viewModel.audioAccept(AudioAction.State.Listening)
            },
            result = ::speechFinish,
        )
        socketClient = WebSocketClient.getInstance()

        // Takes the starting speaker from the navigation argument and passes it to the view model;
        // later changes arrive through audioFontName.
        fontName = args.routerArg.fontName
        viewModel.audioAccept(AudioAction.ChangeSpeaker(args.routerArg.fontName))
        lifecycleScope.launch {
            // Collects only while the fragment is at least STARTED, and shows the speaker dialog
            // once per emission.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.setSpeaker.collect {
                    FontNameChangeDialog.show(parentFragmentManager)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.audioFontName.collectLatest {
                    fontName = it
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the latest speed is kept; startTts reads it per batch, so a change applies
                // to the next spoken sentences.
                viewModel.speakerSpeed.collectLatest {
                    speakerSpeed = it
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AudioConversationScreen(
                viewModel,
                onRoute = {
                    navigateRouter(it)
                },
                asrChange = ::onAsrChange
            )
        }
    }

    /**
     * true means the user starts talking. If a reply is still streaming, it is marked cancelled
     * and the socket is dropped, then the code waits 1000 ms so that callbacks already in flight
     * are ignored; after that, speech stops and recording begins. false sets Processing and asks
     * the recognizer to finish, which later fires speechFinish.
     */
    internal fun onAsrChange(start: Boolean) {
        if (start) {
            lifecycleScope.launch {
                if (!aiMessageReceiveFinished) {
                    aiMessageCancel = true
                    socketClient.disconnect()
                    delay(1000)
                }
                speechEngine.cancelTts()
                startAsr()
            }
        } else {
            viewModel.audioAccept(AudioAction.State.Processing)
            asrEngine.finishTalking()
        }
    }

    /**
     * 开始录音并实时识别输入音频
     */
    private fun startAsr() {
        LogUtils.d("startAsr")
        viewModel.audioAccept(AudioAction.State.Listening)
        // With autoStop false, recording continues until finishTalking is called from
        // onAsrChange(false).
        asrEngine.startEngine(
            requestPermission = {
                requestPermissions(PermissionsHelper.RECORD_AUDIO)
            },
            autoStop = false
        )
    }

    /**
     * 语音识别结束回调
     */
    private fun speechFinish(asrResult: String) {
        LogUtils.d("result: $asrResult")
        // Stops recording and clears earlier speech state before a new request. The current time
        // in milliseconds becomes the request id used for the socket URL.
        asrEngine.stopEngine()

        speechEngine.resetTtsContext()
        aiMessageReq = AiMessageReq(System.currentTimeMillis(), asrResult)
        startAiMessageTask()
    }

    /**
     * 文本转语音播放
     */
    private fun startTts(data: List<String>) {
        LogUtils.d("startTts: aiMessageCancel: $aiMessageCancel")
        // Speaker and speed are applied per call, so a mid-reply change affects only later
        // batches.
        if (!aiMessageCancel) {
            LogUtils.d("startTts $data")
            speechEngine.fontName = fontName
            speechEngine.speakSpeed = speakerSpeed.toDouble()
            speechEngine.startTts(data)
        }
    }

    /**
     * 发起AI对话请求
     */
    private fun startAiMessageTask() {
        aiMessageReq?.let {
            val id = it.id
            // Closes any previous connection before pointing the client at this request's URL; a
            // successful connect reaches onOpen, which sends the request.
            socketClient.disconnect()
            socketClient.setSocketUrl(id)
            socketClient.setListener(socketListener)
            socketClient.connect()
        }
    }

    /**
     * 发送AI语音对话请求
     */
    private fun sendAiMessage() {
        // The flags are reset before the request is sent, so chunks of the new reply are accepted
        // and buffered from empty.
        aiMessageReceiveFinished = false
        aiMessageCancel = false
        aiMessage = ""
        lifecycleScope.launch {
            val req = aiMessageReq ?: return@launch
            // The reply text comes through the socket; here only the failure flag and message of
            // the response are used, for a toast.
            val resp = viewModel.sendAiMessage(req)
            if (resp.isFail) {
                ToastHelper.showShort(resp.message.orEmpty())
            }
            // Cleared so that a later onOpen without a new recognition result sends nothing.
            aiMessageReq = null
        }
    }

    override fun onHasPerms(perms: Array<out String>) {
        super.onHasPerms(perms)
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
     * Leaving the foreground stops speech and recording, while onStart only restarts the speech
     * engine; the user must press to talk again.
     */
    override fun onStop() {
        super.onStop()
        speechEngine.cancelTts()
        asrEngine.stopEngine()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cancel flag is set before disconnecting so that chunks arriving during teardown are
        // not spoken; both engines are then released.
        aiMessageCancel = true
        socketClient.disconnect(socketListener)
        speechEngine.uninitEngine()
        asrEngine.uninitEngine()
    }

    companion object {
        private const val SPEECH_FINISH_INTERVAL = 1000
        private const val SAMPLE_RATE = 16000
        private const val WAVE_FRAM_SIZE = 640
    }
}
