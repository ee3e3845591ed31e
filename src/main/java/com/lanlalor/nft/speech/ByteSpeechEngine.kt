/*
 * Turns text into speech through a speech SDK engine, splitting the text into sentences and
 * synthesising them one at a time. Construction launches initEngine on a background dispatcher.
 * startTts either queues text or starts the engine. SDK callbacks then arrive through
 * speechListener and drive the rest: engine start triggers synthesis, each finished synthesis
 * triggers the next sentence, and playback start and end callbacks are matched against recorded
 * synthesis ids to fire playing and playbackFinished on the main thread. The SDK callbacks, both
 * startTts overloads and resetTtsContext share the instance monitor, and audio focus is requested
 * before an engine start and abandoned on every stop.
 */
package com.lanlalor.nft.speech

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.LogUtils
import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.ali.FontName
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * playing and playbackFinished are launched on Dispatchers.Main through lifecycleScope, so they do
 * not run once that scope is cancelled; context is used only during construction, for the audio
 * service and initEngine.
 */
class ByteSpeechEngine(
    context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    internal val playing:()->Unit = {},
    internal val playbackFinished:()->Unit = {}
) {
    // True only after the SDK init returned 0; internalStartEngine returns early otherwise.
    private var engineInitialized = false
    // Set by the engine-started callback and cleared in speechStop, not when the start directive
    // is sent, so it lags behind engineState.
    private var engineStarted = false
    private lateinit var speechEngine: SpeechEngine
    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // Starts true; a transient focus loss sets it to whether the engine was running, a permanent
    // loss clears it, and a focus gain resumes only when it is true.
    private var resumeOnFocusGain = true
    // Set when the engine is stopped to make room for new text; speechStop clears it and starts
    // the engine again, and speechStart then picks up the pending text.
    private var isRestartEngine = false
    // Mirrors the player state as confirmed by a zero return from the pause or resume directive;
    // reset to false when the engine stops.
    private var playerPaused = false
    private var ttsSynthesisStart = false
    // Index into ttsSynthesisText of the sentence being synthesised; reset to 0 together with the
    // list.
    private var ttsSynthesisIndex = 0
    // Counts down on each retry of a transient error, and is refilled to the maximum on engine
    // start and after a completed synthesis.
    private var retryCount = SpeechEngineHelper.TTS_MAX_RETRY_COUNT
    // Set on errors that end the session and cleared before each engine start.
    private var engineErrorOccurred = false
    // True while audio focus is held; internalStartEngine checks it right after requesting focus.
    private var playbackNowAuthorized = false
    private val ttsSynthesisText = mutableListOf<String>()
    // Maps each synthesis id from the request-start callback to its sentence index. Being
    // insertion ordered, its first and last keys are the first and last ids of the job, which the
    // playback callbacks compare against.
    private val ttsSynthesisMap = mutableMapOf<String, Int>()

    // Read on every triggerSynthesis, so a change applies from the next sentence on.
    var speakSpeed:Double = 1.0
    var fontName: FontName = FontName.ZhiYu

    // Written from the init coroutine, the start coroutine and SDK callbacks. startTts compares it
    // with >=, so the declaration order of EngineState values matters.
    @Volatile
    private var engineState: EngineState = EngineState.Uninitialized

    // Text waiting synthesis
    @Volatile
    private var synthesisPendingText: String = ""

    // Completed once initEngine has run, whether setup succeeded or not.
    private val engineSetupDone = CompletableDeferred<Unit>()

    // Creates the SDK engine only once, configures and initialises it, and registers
    // speechListener only on success. engineSetupDone is completed whether init succeeded or
    // failed, so waiting starts resume either way.
    internal fun initEngine(context: Context) {
        engineState = EngineState.Initializing
        // 创建语音引擎
        if (!::speechEngine.isInitialized) {
            LogUtils.d("创建引擎.")
            speechEngine = SpeechEngineGenerator.getInstance()
            speechEngine.createEngine()
            speechEngine.setContext(context)
        }
        LogUtils.d("SDK 版本号: " + speechEngine.version)

        // 配置初始化参数
        LogUtils.d("配置初始化参数.")
        speechEngine.configInitParams(context)

        // 初始化
        LogUtils.d("引擎初始化.")
        val ret = speechEngine.initEngine()
        // Any nonzero return counts as failure: the state goes back to Uninitialized and
        // engineInitialized stays false, so later start requests stop early.
        if (ret != 0) {
            val strError = "初始化失败，返回值: $ret";
            LogUtils.d(strError)
            speechEngineInitFailed(strError)
            engineState = EngineState.Uninitialized
        } else {
            speechEngine.setListener(speechListener)
            speechEnginInitSucceeded()
            // 设置 TTS 初始化模式
            speechEngine.sendDirective(1700, "")
            engineState = EngineState.Initialized
        }
        engineSetupDone.complete(Unit)
    }

    private fun speechEnginInitSucceeded() {
        LogUtils.d("引擎初始化成功!")
        engineInitialized = true
    }

    private fun speechEngineInitFailed(tipText: String) {
        LogUtils.d("引擎初始化失败: $tipText")
        engineInitialized = false
    }

    // 析构引擎
    fun uninitEngine() {
        LogUtils.i("Tts onDestroy")
        if (::speechEngine.isInitialized) {
            LogUtils.d("引擎析构.")
            speechEngine.destroyEngine()
            LogUtils.d("引擎析构完成!")
        }
    }

    // 创建监听者
    private val afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // Resumes only if the preceding loss asked for it; the flag is cleared first, so a
            // second gain does not resume again.
            AudioManager.AUDIOFOCUS_GAIN -> {
                LogUtils.d("onAudioFocusChange: AUDIOFOCUS_GAIN, $resumeOnFocusGain")
                if (resumeOnFocusGain) {
                    resumeOnFocusGain = false
                    resumePlayback()
                }
            }
            // A permanent loss pauses and drops authorization, so the next start requests focus
            // again.
            AudioManager.AUDIOFOCUS_LOSS -> {
                LogUtils.d("onAudioFocusChange: AUDIOFOCUS_LOSS")
                resumeOnFocusGain = false
                pausePlayback()
                playbackNowAuthorized = false
            }
            // 临时丢失焦点
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // A transient loss pauses but keeps playbackNowAuthorized, and records whether the
                // engine was running so that the matching gain resumes only in that case.
                LogUtils.d("onAudioFocusChange: AUDIOFOCUS_LOSS")
                resumeOnFocusGain = engineStarted
                pausePlayback()
            }
        }
    }

    // 外部调用接口, 启动引擎
    fun startEngine() {
        // Runs on lifecycleScope, so a call made before initialisation finishes suspends in
        // internalStartEngine until engineSetupDone completes.
        lifecycleScope.launch { internalStartEngine() }
    }

    // Waits for setup, does nothing if the engine is already started, and requests focus. It then
    // sends the sync-stop directive on Dispatchers.Default to clear any earlier session, and only
    // if that returns 0 configures the start parameters and sends the start directive.
    private suspend fun internalStartEngine() {
        engineSetupDone.await()
        if (!engineInitialized) {
            LogUtils.d("Engine not initialized, can't start")
            return
        }
        LogUtils.d("Start engine, current status: $engineStarted")
        engineState = EngineState.Starting
        if (!engineStarted) {
            // 请求音频焦点
            acquireAudioFocus()
            // Without granted focus nothing is sent and the state becomes Stopped, while the
            // queued text stays where it is.
            if (playbackNowAuthorized) {
                withContext(Dispatchers.Default) {
                    engineErrorOccurred = false

                    // 重置引擎, 中断语音合成并清空当前回调队列
                    val resetParams = ""
                    LogUtils.i("关闭引擎（同步）")
                    LogUtils.i("Directive: " + "DIRECTIVE_SYNC_STOP_ENGINE")
                    engineState = EngineState.Stopping
                    // A failed reset leaves the state at Error and skips the start directive.
                    val ret = speechEngine.sendDirective(2001, resetParams)
                    if (ret != 0) {
                        engineState = EngineState.Error
                        LogUtils.d("send directive syncstop failed, $ret")
                    } else {
                        engineState = EngineState.Starting
                        // 设置启动引擎参数.
                        speechEngine.configStartTtsParams()
                        // 启动引擎
                        LogUtils.d("启动引擎")
                        LogUtils.d("Directive: " + "DIRECTIVE_START_ENGINE")
                        val ret = speechEngine.sendDirective(1000, "")
                        if (ret != 0) {
                            engineState = EngineState.Error
                            // Ends the session with the stop directive after the start directive
                            // was rejected.
                            this@ByteSpeechEngine.sendSynthesisDirectiveFailed("发送启动引擎指令失败, $ret")
                        }
                    }
                }
            } else {
                LogUtils.d("Acquire audio focus failed, can't play audio")
                engineState = EngineState.Stopped
            }
        }
    }

    // Stop engine
    private fun stopEngine() {
        // Sends the stop directive only when the engine reported itself started; the resulting
        // 1002 callback runs speechStop.
        if (engineStarted) {
            engineState = EngineState.Stopping
            speechEngine.sendDirective(1001, "")
        }
    }

    // Stops the engine and clears the sentence list and the id map; synthesisPendingText keeps its
    // value.
    fun cancelTts() {
        stopEngine()
        resetTtsContext()
    }

    // If the engine is started and synthesising or playing but not finished, the text goes to
    // synthesisPendingText. With immediately, the engine is stopped and restarted so that
    // speechStart takes the text; otherwise speechFinishSynthesis takes it after the current
    // sentence. If the engine is started but idle, synthesis starts now; if it is not started, the
    // text is queued and the engine started.
    @Synchronized
    fun startTts(text: String, immediately: Boolean = true) {
        LogUtils.d("startTts: $text")

        LogUtils.d("engineState: $engineState , engineStarted: $engineStarted")
        if (engineStarted && engineState >= EngineState.Synthesising && engineState != EngineState.PlaybackFinished) {
            synthesisPendingText = text
            if (immediately) {
                isRestartEngine = true
                stopEngine()
            }
        } else {
            if (engineStarted) {
                startNewSynthesisTask(text)
            } else {
                synthesisPendingText = text
                startEngine()
            }
        }
    }

    // Replaces the current list with the split sentences. If nothing remains, it reports local
    // code 3006, which falls into speechError's stop branch, so the engine is stopped.
    private fun startNewSynthesisTask(text: String) {
        if (!prepareTextList(text)) {
            engineState = EngineState.Error
            speechError("{err_code:3006, err_msg:\"Invalid input text.\"}")
        } else {
            LogUtils.d("text size: " + ttsSynthesisText.size)
            triggerSynthesis()
        }
    }

    // Clears the pending text before using it, so a later callback cannot run it twice; an empty
    // string means nothing is pending.
    private fun startPendingSynthesisTask() {
        val text = synthesisPendingText
        synthesisPendingText = ""
        if (text.isNotEmpty()) {
            startNewSynthesisTask(text)
        }
    }

    // Appends without splitting. While starting or synthesising, it adds to the running list.
    // While stopping, it adds and flags a restart. When stopped, it replaces the list and starts
    // the engine. Otherwise it replaces the list and either starts the engine or synthesises from
    // index 0.
    @Synchronized
    fun startTts(data: List<String>) {
        LogUtils.d("startTts list: $engineState")
        when (engineState) {
            EngineState.Starting, EngineState.Synthesising, EngineState.SynthesisBusy -> {
                addSentence(data)
            }
            EngineState.Stopping -> {
                addSentence(data)
                isRestartEngine = true
            }
            EngineState.Stopped -> {
                resetTtsContext()
                addSentence(data)
                startEngine()
            }
            else -> {
                resetTtsContext()
                addSentence(data)
                if (!engineStarted) {
                    startEngine()
                } else if (ttsSynthesisText.isNotEmpty()) {
                    triggerSynthesis()
                }
            }
        }
    }

    // Pause or resume player
    fun pausePlayback() {
        // Sends the pause directive only when not already paused, and sets the flag only on a zero
        // return.
        if (playerPaused) {
            LogUtils.d("暂停已播放")
        } else {
            LogUtils.d("暂停播放")
            LogUtils.d("Directive: " + "DIRECTIVE_PAUSE_PLAYER")
            val ret = speechEngine.sendDirective(1500, "")
            if (ret == 0) {
                playerPaused = true
            }
            LogUtils.d("Pause playback status: $ret")
        }
    }

    fun resumePlayback() {
        // Sends the resume directive only when paused, and clears the flag only on a zero return.
        if (playerPaused) {
            LogUtils.d("继续播放")
            LogUtils.d("Directive: " + "DIRECTIVE_RESUME_PLAYER")
            val ret = speechEngine.sendDirective(1501, "")
            if (ret == 0) {
                playerPaused = false
            }
            LogUtils.d("Resume playback status: $ret")
        } else {
            LogUtils.d("恢复播放失败，未播放")
        }
    }

    // Toggles the player, requesting focus again before a resume if it was lost. The resume is
    // attempted even if that request is not granted.
    private fun controlPlayingStatus() {
        LogUtils.d("Pause or resume player, current player status: $playerPaused")
        if (playerPaused) {
            if (!playbackNowAuthorized){
                acquireAudioFocus()
            }
            resumePlayback()
        } else {
            pausePlayback()
        }
    }

    // Requests music-stream focus with afChangeListener; a result other than granted or failed
    // leaves playbackNowAuthorized unchanged.
    private fun acquireAudioFocus() {
        val result: Int = audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        when (result) {
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                playbackNowAuthorized = true
            }
            AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                playbackNowAuthorized = false
            }
        }
    }

    // Marks the engine started and refills the retries. Pending text takes priority; otherwise the
    // list continues at the current index if that is still in range, as when startTts(list)
    // appended while the engine was starting.
    private fun speechStart(data: String) {
        LogUtils.d("speechStart: text: $ttsSynthesisText")
        LogUtils.d("speechStart: ttsSynthesisIndex: $ttsSynthesisIndex")
        engineStarted = true
        retryCount = SpeechEngineHelper.TTS_MAX_RETRY_COUNT
        engineState = EngineState.Started
        if (synthesisPendingText.isNotEmpty()){
            startPendingSynthesisTask()
        }
        else if (ttsSynthesisIndex <= ttsSynthesisText.lastIndex) {
            triggerSynthesis()
        }
    }

    /**
     * 处理 onEngineStop()
     * @param data 错误码说明
     */
    private fun speechStop(data: String) {
        // Clears the started and paused flags so the next startTts takes the start-engine path.
        engineStarted = false
        playerPaused = false

        // 放弃音频焦点
        audioManager.abandonAudioFocus(afChangeListener)
        playbackNowAuthorized = false
        engineState = EngineState.Stopped
        // Restarting here, after the stop callback, makes internalStartEngine see engineStarted as
        // false and go through a full start.
        if (isRestartEngine) {
            isRestartEngine = false
            startEngine()
        }
    }

    /**
     * 处理引擎错误
     * @param message 错误码说明
     */
    private fun speechError(message: String) {
        // runCatching yields whether to stop: a JSON parse failure gives null and therefore true,
        // and JSON without both err_code and err_msg gives false. Example: the local message with
        // err_code 3006 is in neither list, so engineErrorOccurred is set and the stop directive
        // is sent.
        val toStop = runCatching {
            val jsonObject = JSONObject(message)
            if (jsonObject.has("err_code") && jsonObject.has("err_msg")) {
                val errCode = jsonObject.getInt("err_code")
                when (errCode){
                    // These kinds of errors are not important.
                    // When meeting these kinds of error, continue to synthesize next text.
                    3003, 3004, 3005, 3010, 3011, 3030, 3031, 3032, 3099 ->  {
                        // These codes move on to the next sentence and fall through to false, so
                        // the engine keeps running.
                        LogUtils.d("When meeting this kind of error, continue to synthesize.")
                        synthesisNextSentence()
                    }
                    // These kinds of errors can be temporary.
                    // When meeting these kinds of error, retry to synthesize the text.
                    // If meet error more than 3 times, stop engine.
                    4000, 4001, 4003 -> {
                        // Retries the same sentence while retryCount is above 0; once the retries
                        // are used up, the engine is stopped.
                        val retried = retrySynthesis()
                        if (!retried) engineErrorOccurred = true
                        return@runCatching !retried
                    }
                    // Other errors, stop engine.
                    else -> {
                        engineErrorOccurred = true
                        return@runCatching true
                    }
                }
            }
            false
        }.getOrNull() ?: true
        if (toStop) {
            speechEngine.sendDirective(1001, "")
        }
    }


    // Records the id only when the index is in range; a repeated id keeps its original position in
    // the map.
    private fun updateSynthesisMap(synthesisId: String) {
        if (ttsSynthesisIndex < ttsSynthesisText.size) {
            ttsSynthesisMap[synthesisId] = ttsSynthesisIndex
        }
    }

    private fun speechStartSynthesis(data: String) {
        ttsSynthesisStart = true
        updateSynthesisMap(data)
    }

    /**
     * 处理合成完成消息
     * 有待合成的新文本时开始新的合成任务, 否则合成下一句.
     * @param synthesisId 本次合成对应的 id
     */
    private fun speechFinishSynthesis(synthesisId: String) {
        // Refills any retries spent on the sentence that just completed, so each sentence gets the
        // full count.
        if (retryCount < SpeechEngineHelper.TTS_MAX_RETRY_COUNT) {
            retryCount = SpeechEngineHelper.TTS_MAX_RETRY_COUNT
        }

        // Pending text replaces the rest of the list at a sentence boundary.
        if (synthesisPendingText.isNotEmpty()){
            startPendingSynthesisTask()
        }
        else {
            synthesisNextSentence()
        }
    }

    // Resends the current sentence and counts it against retryCount. It returns false, after a
    // network-error toast, when the engine is not started or no retries remain.
    private fun retrySynthesis(): Boolean {
        var success = false
        if (engineStarted && retryCount > 0) {
            LogUtils.d("Retry synthesis for text: " + ttsSynthesisText[ttsSynthesisIndex])
            triggerSynthesis()
            success = true
            retryCount--
        } else {
            ToastHelper.showShort("网路错误，请重试!")
        }
        return success
    }

    private fun synthesisNextSentence() {
        LogUtils.d("synthesisNextSentence()")
        // Advances only while a later sentence exists, so the modulo never wraps. After the last
        // sentence the state becomes SynthesisFinished, which speechFinishPlaying waits for.
        if (engineStarted && ttsSynthesisIndex < ttsSynthesisText.lastIndex) {
            LogUtils.d("synthesis Next")
            ttsSynthesisIndex = (ttsSynthesisIndex + 1) % ttsSynthesisText.size
            triggerSynthesis()
        } else {
            LogUtils.d("synthesis Finished")
            ttsSynthesisStart = false
            engineState = EngineState.SynthesisFinished
        }
    }


    /**
     * 调用引擎发送合成请求
     */
    private fun triggerSynthesis() {
        // Setting Synthesising before sending makes startTts treat the engine as busy from this
        // point.
        engineState = EngineState.Synthesising
        val text = ttsSynthesisText[ttsSynthesisIndex]
        LogUtils.d("triggerSynthesis: $text")
        speechEngine.configSynthesisParams(text, speakSpeed, fontName = fontName);

        // 触发合成
        LogUtils.i("触发合成")
        LogUtils.i("Directive: " + "DIRECTIVE_SYNTHESIS")
        val ret = speechEngine.sendDirective(1400, "")
        if (ret != 0) {
            LogUtils.d("Synthesis faile: $ret")
            // -902 is handled as busy: the state becomes SynthesisBusy and the same index is
            // retried from speechFinishPlaying. Any other nonzero return stops the engine.
            if (ret == -902) {
                engineState = EngineState.SynthesisBusy
                LogUtils.d("合成中...")
            } else {
                engineState = EngineState.Error
                sendSynthesisDirectiveFailed("发送合成指令失败, $ret")
            }
        }
    }

    // Add text to list
    private fun addSentence(text: String) {
        // Drops pieces that are blank after trimming, such as the empty tail left by a split.
        val text = text.trim()
        if (text.isNotEmpty()) {
            ttsSynthesisText.add(text)
        }
    }

    // Trims each entry but keeps empty strings.
    private fun addSentence(data: List<String>) {
        val list = data.map { it.trim() }
        ttsSynthesisText.addAll(list)
    }

    // Reset text buffer and synthesis index
    @Synchronized
    fun resetTtsContext() {
        // Restarts from index 0. It is also called internally while the instance lock is already
        // held, which the reentrant monitor allows.
        ttsSynthesisIndex = 0
        if (ttsSynthesisText.isNotEmpty()) {
            ttsSynthesisText.clear()
        }

        if (ttsSynthesisMap.isNotEmpty()) {
            ttsSynthesisMap.clear()
        }
    }

    // Decodes the payload and dispatches on the callback type under the same monitor as the
    // @Synchronized methods, so callbacks and startTts or resetTtsContext do not run concurrently.
    private val speechListener = SpeechEngine.SpeechListener { type, data, len ->
        val dataStr = String(data)
        synchronized(this@ByteSpeechEngine) {
        when  (type) {
            // 引擎启动成功
            1001 -> {
                LogUtils.i("Callback: 引擎启动成功: data: $dataStr")
                speechStart(dataStr)
            }
            // 引擎关闭
            1002 -> {
                LogUtils.e("Callback: 引擎关闭: data: $dataStr")
                speechStop(dataStr)
            }
            // 引擎内部错误
            1003 -> {
                LogUtils.e("Callback: 错误信息: $dataStr")
                speechError(dataStr)
            }
            // 合成音频数据
            1400 -> {
                LogUtils.d("Callback: 音频数据，长度 ${dataStr.length} 字节")
                speechTtsAudioData(dataStr)
            }
            // 合成音频播放开始
            1401 -> {
                LogUtils.e("Callback: 播放开始: $dataStr")
                speechStartPlaying(dataStr)
            }
            // 合成音频播放结束
            1402 -> {
                LogUtils.e("Callback: 播放结束: $dataStr")
                speechFinishPlaying(dataStr)
            }
            // TTS 单条请求开始
            1403 -> {
                LogUtils.e("Callback: 合成开始: $dataStr")
                speechStartSynthesis(dataStr)
            }
            // TTS 单条请求结束
            1404 -> {
                LogUtils.e("Callback: 合成结束: $dataStr")
                speechFinishSynthesis(dataStr)
            }
            // 其他回调
            else -> {}
        }
        }
    }

    // Declared after all properties, so speechListener, afChangeListener and engineSetupDone
    // already exist when initEngine runs on Dispatchers.Default.
    init {
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                initEngine(context)
            }
        }
    }

    private fun speechTtsAudioData(status: String) {
    }


    private fun speechFinishPlaying(data: String) {
        LogUtils.d("speechFinishPlaying: $data")
        // Completion is reported only after all sentences are synthesised and the ended id equals
        // the last recorded one; for ids a, b, c, it fires on the end of c.
        if (engineState == EngineState.SynthesisFinished){
            val endId = ttsSynthesisMap.keys.lastOrNull()
            LogUtils.d("end id: $endId")
            if (data == endId){
                engineState = EngineState.PlaybackFinished
                lifecycleScope.launch {
                    withContext(Dispatchers.Main){
                        playbackFinished()
                    }
                }
            }
        }
        else if (engineState == EngineState.SynthesisBusy){
            // When busy, the end of a playback is the cue to resend the rejected synthesis.
            if (ttsSynthesisIndex <= ttsSynthesisText.lastIndex) {
                triggerSynthesis()
            }
        }

    }

    /**
     * 回调：开始播放
     * @param data 目前为回调携带的数据
     */
    private fun speechStartPlaying(data: String) {
        LogUtils.d("speechStartPlaying")
        // Fires playing only for the first recorded id, so it runs once per job rather than once
        // per sentence.
        ttsSynthesisMap.keys.firstOrNull()?.let {
            if (data == it){
                lifecycleScope.launch {
                    withContext(Dispatchers.Main){
                        playing()
                    }
                }
            }
        }
    }

    /**
     * 更新播放进度
     * @param data 回调携带的数据
     */
    private fun updatePlayingProgress(data: String) {
        // Returns early when reqid or progress is missing, and otherwise only logs them.
        val jsonObject = JSONObject(data)
        if (!jsonObject.has("reqid") || !jsonObject.has("progress")) {
            LogUtils.d("Can't find necessary field in progress callback. ")
            return
        }
        val percent = jsonObject.getDouble("progress")
        val reqid = jsonObject.getString("reqid")
        LogUtils.d("playing id: $reqid , progress in percent: $percent")
    }

    /**
     * 发送合成指令失败
     * @param tipText 提示消息
     */
    private fun sendSynthesisDirectiveFailed(tipText: String) {
        // Logs and sends the stop directive without the engineStarted check or state change that
        // stopEngine has.
        LogUtils.d(tipText)
        speechEngine.sendDirective(1001, "")
    }

    // Splits on any single character in the bracket class, including |. Example: "你好。再见！" gives
    // "你好", "再见" and an empty piece; the blank piece is dropped, leaving 2 items and returning
    // true. Empty text, or text made only of separators, returns false.
    private fun prepareTextList(text: String): Boolean {
        resetTtsContext()
        if (text.isNotEmpty()) {
            val pattern = "[;|!|?|。|！|？|；|…]"
            val result = text.split(pattern.toRegex()).toTypedArray()
            for (s in result) {
                addSentence(s)
            }
        }
        LogUtils.d("Synthesis text item num: " + ttsSynthesisText.size)
        return ttsSynthesisText.isNotEmpty()
    }
}
