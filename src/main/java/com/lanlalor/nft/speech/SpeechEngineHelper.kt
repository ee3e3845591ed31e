/*
 * Holds shared speech-engine settings: server hosts and URIs, app credentials, cluster and voice
 * names, a retry limit and user and device IDs. It also holds a debug directory that is resolved
 * once from the app's files directory and then cached.
 */
package com.lanlalor.nft.speech

import android.content.Context
import com.blankj.utilcode.util.LogUtils

internal object SpeechEngineHelper {

    const val DEFAULT_HTTP_ADDRESS = "https://openspeech.bytedance.com"
    const val DEFAULT_ADDRESS = "wss://openspeech.bytedance.com"

    const val ASR_DEFAULT_URI = "/api/v2/asr"
    const val TTS_DEFAULT_URI = "/api/v1/tts/ws_binary"

    const val APP_ID = "YOUR_APP_ID"
    const val TOKEN = "Bearer;YOUR_TOKEN"
    const val APP_VERSION = "1.0.0"

    const val ASR_DEFAULT_CLUSTER = "volcengine_streaming_common"
    const val ASR_DEFAULT_MODEL_NAME = "YOUR ASR MODEL NAME"

    const val TTS_DEFAULT_CLUSTER = "volcano_tts"
    const val TTS_DEFAULT_BACKEND_CLUSTER = "YOUR TTS BACKEND CLUSTER"
    const val TTS_DEFAULT_ONLINE_VOICE = "爽快思思"
    const val TTS_MAX_RETRY_COUNT = 3
    const val TTS_DEFAULT_ONLINE_VOICE_TYPE = "zh_female_shuangkuaisisi_moon_bigtts"

    /**
     * Both start empty; the configuration extensions fill them from the device the first time they
     * find them empty, and later calls reuse them.
     */
    var USER_ID = ""
    var DEVICE_ID = ""

    private var mDebugPath = ""

    /**
     * Returns the absolute path of the files directory, creating it if it is missing. An empty
     * result is never cached, so a later call tries again.
     */
    fun getDebugPath(context: Context): String {
        if (mDebugPath.isNotEmpty()) return mDebugPath

        val path = context.filesDir ?: return ""
        if (!path.exists()) {
            if (!path.mkdirs()) {
                LogUtils.e("Failed to create debug path.")
                return ""
            } else {
                LogUtils.d("Create debug path successfully.")
            }
        }
        mDebugPath = path.absolutePath
        return mDebugPath
    }
}
