/*
 * Extension functions that write option key/value pairs onto a SpeechEngine, for text-to-speech
 * (TTS) and speech recognition (ASR). configInitParams sets engine-wide TTS options,
 * configStartTtsParams sets per-start player options and configSynthesisParams sets the text and
 * voice for one request. asrConfigInitParams and asrConfigStartParams do the same for recognition,
 * and setHotWords sends a directive instead of options. All of them read constants, IDs and the
 * debug path from SpeechEngineHelper, and the init functions fill the shared IDs when they are
 * empty.
 */
@file:JvmName("SpeechEngineHelperKt")

package com.lanlalor.nft.speech

import android.content.Context
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.speech.speechengine.SpeechEngine
import com.lanlalor.nft.ali.FontName

/**
 * mode defaults to 1024 and is passed through unchanged as tts_work_mode.
 */
internal fun SpeechEngine.configInitParams(
    context: Context,
    mode: Int = 1024
) {
    // 模块类型
    setOptionString("engine_name", "tts")

    // 工作模式
    setOptionInt("tts_work_mode", mode)

    // 调试路径
    val debugPath: String = SpeechEngineHelper.getDebugPath(context)
    LogUtils.d("mDebugPath: $debugPath")
    setOptionString("debug_path", debugPath)
    setOptionString("log_level", "DEBUG")

    // Both IDs are fetched only while DEVICE_ID is empty. If asrConfigInitParams has already set
    // USER_ID, that value is overwritten here with the Android ID again.
    if (SpeechEngineHelper.DEVICE_ID.isEmpty()) {
        SpeechEngineHelper.USER_ID = DeviceUtils.getAndroidID()
        SpeechEngineHelper.DEVICE_ID = DeviceUtils.getUniqueDeviceId()
    }

    setOptionString("uid", SpeechEngineHelper.USER_ID)
    setOptionString("device_id", SpeechEngineHelper.DEVICE_ID)

    setOptionBoolean("tts_enable_dump", false)
    // Audio dumps, licence files and debug logs all use the one cached debug path. If it could not
    // be resolved, each of them gets an empty string.
    setOptionString("tts_audio_path", debugPath)
    setOptionBoolean("player_disable_reuse", false)
    setOptionInt("audio_stream_type", 3)
    setOptionInt("tts_rate", 24000)
    setOptionInt("audio_fadeout_duration", 0)

    setOptionString("appid", SpeechEngineHelper.APP_ID)
    setOptionString("token", SpeechEngineHelper.TOKEN)
    setOptionString("tts_address", SpeechEngineHelper.DEFAULT_ADDRESS)
    setOptionString("tts_uri", SpeechEngineHelper.TTS_DEFAULT_URI)
    setOptionString("tts_cluster", SpeechEngineHelper.TTS_DEFAULT_CLUSTER)
    setOptionInt("tts_compression_rate", 10)

    setOptionString("license_directory", debugPath)
    setOptionString("authenticate_type", "pre_bind")
}

internal fun SpeechEngine.configStartTtsParams(
    disablePlayerReuse: Boolean = false,
    enableTtsDataCallback: Boolean = false
) {
    setOptionString("tts_scenario", "novel")
    // audio_stream_type is rewritten only when disablePlayerReuse is true, with the same value 3
    // that configInitParams already set. player_disable_reuse itself is not changed here.
    if (disablePlayerReuse)
        setOptionInt("audio_stream_type", 3)
    setOptionBoolean("tts_enable_player", true)
    // true selects callback mode 2 and false selects 0.
    val ttsDataCallbackMode =
        if (enableTtsDataCallback) {
            2
        } else {
            0
        }
    setOptionInt("tts_data_callback_mode", ttsDataCallbackMode)
}

internal fun SpeechEngine.configSynthesisParams(
    text: String,
    speakSpeed: Double = 1.0,
    audioVolume: Double = 1.0,
    audioPitch: Double = 1.0,
    silenceDuration: Int = 0,
    fontName: FontName = FontName.ZhiYu
) {
    setOptionString("tts_text_type", "plain")

    LogUtils.e("Synthesis Text: $text")
    setOptionString("tts_text", text)
    setOptionDouble("tts_speed_ratio", speakSpeed)
    setOptionDouble("tts_volume_ratio", audioVolume)
    setOptionDouble("tts_pitch_ratio", audioPitch)
    setOptionInt("tts_silence_duration", silenceDuration)
    // The display name and the voice-type ID both come from one FontName, ZhiYu by default, so the
    // two always match.
    setOptionString("tts_voice_online", fontName.fontName)
    setOptionString("tts_voice_type_online", fontName.voiceType)

    setOptionBoolean("tts_enable_cache", false)
    setOptionString("tts_language_online", "中文")
    setOptionBoolean("tts_with_intent", false)
    setOptionString("tts_emotion", "")
    setOptionInt("tts_with_frontend", 1)
    setOptionString("tts_frontend_type", "simple")
    setOptionBoolean("tts_use_voiceclone", false)
    setOptionString("tts_backend_cluster", SpeechEngineHelper.TTS_DEFAULT_BACKEND_CLUSTER)
}

internal fun SpeechEngine.asrConfigInitParams(context: Context, asrRecSave: Boolean = false) {
    setOptionString("engine_name", "asr")
    // 调试路径
    val debugPath = SpeechEngineHelper.getDebugPath(context)
    LogUtils.d("mDebugPath: $debugPath")
    setOptionString("debug_path", debugPath)
    setOptionString("log_level", "DEBUG")

    // Unlike the TTS init, this fills only USER_ID and only when it is empty. DEVICE_ID is neither
    // set nor sent.
    if (SpeechEngineHelper.USER_ID.isEmpty()) {
        SpeechEngineHelper.USER_ID = DeviceUtils.getAndroidID()
    }
    setOptionString("uid", SpeechEngineHelper.USER_ID)
    setOptionString(
        "recorder_data_source_type",
        "Recorder"
    )

    // Recordings are written to the debug path only when asrRecSave is true.
    if (asrRecSave) setOptionString("asr_rec_path", debugPath)

    // asr参数
    setOptionInt("sample_rate", 16000)
    setOptionInt("channel", 1)
    setOptionInt("up_channel", 1)

    setOptionString("asr_address", SpeechEngineHelper.DEFAULT_ADDRESS)
    setOptionString("asr_uri", SpeechEngineHelper.ASR_DEFAULT_URI)
    setOptionString("appid", SpeechEngineHelper.APP_ID)
    setOptionString("token", SpeechEngineHelper.TOKEN)
    setOptionString("asr_cluster", SpeechEngineHelper.ASR_DEFAULT_CLUSTER)
    setOptionInt("asr_conn_timeout", 3000)
    setOptionInt("asr_recv_timeout", 5000)
    setOptionInt("asr_max_retry_times", 0)
}

fun SpeechEngine.asrConfigStartParams() {
    // public params
    setOptionBoolean("asr_enable_ddc", false)
    setOptionBoolean("asr_enable_itn", false)
    setOptionBoolean("asr_show_nlu_punctuation", true)
    setOptionString("asr_language", "cn_zh")
    setOptionBoolean("asr_disable_end_punc", false)
    setOptionString("asr_result_type", "full")
    setOptionInt("asr_vad_start_silence_time", 16000)
    setOptionInt("asr_vad_end_silence_time", 2000)
    setOptionString("asr_vad_mode", "")
    setOptionInt("vad_max_speech_duration", 60000)
    setOptionBoolean("enable_get_volume", false)
    // This second write to asr_result_type replaces the "full" set above, so "single" is the value
    // left in the engine.
    setOptionString("asr_result_type", "single")
}

/**
 * With the default empty string, the directive is sent with no hot words.
 */
fun SpeechEngine.setHotWords(hotWords: String = "") {
    // 1610: directive that updates the ASR hot-word table
    sendDirective(1610, hotWords)
}
