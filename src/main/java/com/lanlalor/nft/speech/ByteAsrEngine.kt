/*
 * Wraps the speech SDK engine for cloud speech recognition. The constructor creates and
 * initialises the engine on a background dispatcher. startEngine waits for that job, then sends a
 * synchronous stop followed by a start directive. The registered listener turns engine callbacks
 * into state flags, error toasts and calls to the connected and result lambdas. Every method
 * shares one lateinit engine, so the init job must finish before finishTalking, stopEngine or a
 * start directive can run.
 */
package com.lanlalor.nft.speech

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.LogUtils
import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.melnorel.dxui.util.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * connected is posted to the main dispatcher when the connection-success callback arrives, while
 * result is called directly from the listener callback without switching dispatcher.
 */
class ByteAsrEngine(
    context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val connected: () -> Unit = {},
    private val result: (result: String) -> Unit = {},
) {
    private lateinit var speechEngine: SpeechEngine
    // Set to true by the engine-started callback (1001) and to false by the engine-closed callback
    // (1002).
    private var engineStarted: Boolean = false
    // Keeps the construction-time init coroutine so that startEngine can join it. Joining a job
    // that has already finished returns at once, so repeated starts do not wait again.
    private var initJob: Job? = null

    fun uninitEngine() {
        LogUtils.i("Tts onDestroy")
        // Needed because uninit can run before the background init has assigned the engine, and in
        // that case nothing is destroyed.
        if (::speechEngine.isInitialized) {
            LogUtils.d("引擎析构.")
            speechEngine.destroyEngine()
            LogUtils.d("引擎析构完成!")
        }
    }

    fun startEngine(
        requestPermission: () -> Unit = {},
        autoStop: Boolean = true,
    ) {
        lifecycleScope.launch {
            // Joining here orders the start after engine initialisation, even when startEngine is
            // called right after construction.
            initJob?.join()
            internalStartEngine(requestPermission, autoStop)
        }
    }

    // 开启引擎
    private suspend fun internalStartEngine(
        requestPermission: () -> Unit = {},
        autoStop: Boolean = true,
    ) {
        withContext(Dispatchers.Default) {
            // 配置启动参数
            LogUtils.i("配置启动参数.")
            // Start parameters and the auto-stop option are applied on every start, so each run
            // uses the autoStop argument of that call.
            speechEngine.asrConfigStartParams()
            LogUtils.i("开启 ASR 云端自动判停")
            speechEngine.setOptionBoolean(
                "asr_auto_stop",
                autoStop,
            )
            // 同步关闭引擎
            LogUtils.i("关闭引擎（同步）")
            LogUtils.i("Directive: DIRECTIVE_SYNC_STOP_ENGINE")
            // A synchronous stop is sent first so that any running session is ended before the new
            // start. A non-zero return skips the start directive entirely.
            var ret = speechEngine.sendDirective(
                2001,
                ""
            )

            if (ret != 0) {
                LogUtils.d("send directive syncstop failed, $ret")
            } else {
                // 开启引擎
                LogUtils.i("启动引擎")
                LogUtils.i("Directive: DIRECTIVE_START_ENGINE")
                ret = speechEngine.sendDirective(
                    1000,
                    ""
                )
                // -700: 缺少录音权限
                if (ret == -700) {
                    // The caller's permission lambda is switched to the main dispatcher before it
                    // runs.
                    withContext(Dispatchers.Main) {
                        requestPermission()
                    }
                } else {
                    LogUtils.d("send directive start failed, $ret")
                }
            }
        }
    }

    // 指令 - 结束说话
    fun finishTalking() {
        LogUtils.i("Directive: DIRECTIVE_FINISH_TALKING")
        speechEngine.sendDirective(
            1100,
            ""
        )
    }

    //  指令 - 关闭引擎
    fun stopEngine() {
        // 关闭引擎
        LogUtils.i("关闭引擎（异步）")
        LogUtils.i("Directive: DIRECTIVE_STOP_ENGINE")
        speechEngine.sendDirective(
            1001,
            ""
        )
    }

    private var finishTalkingTimestamp = -1L

    // 引擎回调监听
    private val speechListener = SpeechEngine.SpeechListener { type, data, len ->
        val msg = String(data)
        // The payload bytes are decoded with the platform default charset. Callback types not
        // listed here are ignored, so speechAsrResult only ever receives isFinal = true.
        when (type) {
            1001 -> {
                LogUtils.i("Callback: 引擎启动成功: data: $msg")
                speechStart()
            }

            1002 -> {
                LogUtils.i("Callback: 引擎关闭: data: $msg")
                speechStop()
            }

            1003 -> {
                LogUtils.i("Callback: 错误信息: $msg")
                speechError(msg)
            }

            1204 -> {
                LogUtils.i("Callback: ASR 当前请求最终结果")
                speechAsrResult(msg, true)
            }

            1600 -> {
                LogUtils.d("Callback: 录音音量")
            }

            2301 -> {
                LogUtils.i("Callback: 建连成功: data: $msg")
                //  通知前端连接成功
                lifecycleScope.launch {
                    // Launched through the lifecycle scope, so connected does not run on the
                    // listener's thread and does not run once that scope is cancelled.
                    withContext(Dispatchers.Main) {
                        connected()
                    }
                }
            }
        }
    }

    // 回调 - 引擎初始化成功
    private fun speechEnginInitSucceeded() {
        LogUtils.d("引擎初始化成功!")
    }

    // 回调 - 引擎初始化失败
    private fun speechEngineInitFailed(tipText: String) {
        LogUtils.d("引擎初始化失败: $tipText")
    }

    // 回调 - 引擎启动
    private fun speechStart() {
        engineStarted = true
    }

    // 回调 - ASR关闭（引擎事件）
    private fun speechStop() {
        engineStarted = false
    }

    // 回调 - ASR 出错（引擎事件）
    private fun speechError(data: String) {
        // Payloads that are not JSON, or that lack either err_code or err_msg, are swallowed with
        // no toast. For example, {"err_code":1,"err_msg":"x"} shows the toast x.
        runCatching {
            val jsonObject = JSONObject(data)
            if (jsonObject.has("err_code") && jsonObject.has("err_msg")) {
                LogUtils.d(data)
                val errMsg = jsonObject.getString("err_msg")
                ToastHelper.showShort(errMsg)
            }
        }
    }

    // 回调 - ASR识别结果
    private fun speechAsrResult(
        data: String,
        isFinal: Boolean,
    ) {
        var resultJudge = ""
        if (isFinal && finishTalkingTimestamp > 0) {
            System.currentTimeMillis()
        }
        LogUtils.d(data)
        // The text is read from result[0].text. For example, {"result":[{"text":"hi"}]} yields hi.
        // A missing result key yields an empty string, while bad JSON or an empty array throws and
        // becomes null, leaving resultJudge empty.
        runCatching {
            val jsonObject = JSONObject(data)
            if (!jsonObject.has("result")) {
                ""
            } else {
                jsonObject.getJSONArray("result")
                    .getJSONObject(0).getString("text")
            }
        }.getOrNull()?.let { resultJudge = it }

        // Empty text is never forwarded, so callers only receive non-empty final results.
        if (isFinal && resultJudge.isNotEmpty()) {
            result(resultJudge)
        }
    }

    private fun initEngine(context: Context) {
        // 创建语音引擎
        if (!::speechEngine.isInitialized) {
            LogUtils.i("创建引擎.")
            speechEngine = SpeechEngineGenerator.getInstance().apply {
                // 创建引擎
                createEngine()
                // 主动设置需要使用的 Android 的上下文
                setContext(context)
            }
        }
        // SDK 版本号
        LogUtils.d("SDK 版本号: " + speechEngine.version)
        // 配置引擎初始化参数
        LogUtils.i("配置初始化参数.")
        speechEngine.asrConfigInitParams(context)
        // 初始化引擎
        val ret = speechEngine.initEngine()
        // The listener is set only when init returns 0, so after a failure no callbacks fire,
        // including connected and result.
        if (ret != 0) {
            val tipTxt = "初始化失败，返回值: $ret"
            LogUtils.e(tipTxt)
            speechEngineInitFailed(tipTxt)
        } else {
            //引擎回调监听
            LogUtils.i("设置消息监听")
            speechEngine.setListener(speechListener)
            speechEnginInitSucceeded()
        }
    }

    // The engine is created and initialised on a background coroutine, so speechEngine stays
    // unassigned until that finishes. startEngine waits for it; every other method that uses the
    // lateinit property assumes it is already set; otherwise access throws.
    init {
        initJob = lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                initEngine(context)
            }
        }
    }
}
