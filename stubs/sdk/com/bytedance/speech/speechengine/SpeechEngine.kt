// Stand-in for the ByteDance speech engine SDK (vendor repository only): a plain in-process device.
// Directives go in through sendDirective; callbacks come out on the listener, posted to the main looper.
// ASR "hears" the text given to SpeechEngineGenerator.hear(); TTS "speaks" into SpeechEngineGenerator.spoken.
package com.bytedance.speech.speechengine

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject

class SpeechEngine {
    fun interface SpeechListener {
        fun onSpeechMessage(type: Int, data: ByteArray, len: Int)
    }

    val version = "stand-in"
    private val options = mutableMapOf<String, Any?>()
    private val main = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var listener: SpeechListener? = null
    @Volatile private var started = false

    fun createEngine() = 0
    fun setContext(ctx: Context) { context = ctx }
    fun setOptionString(key: String, value: String?) { options[key] = value }
    fun setOptionInt(key: String, value: Int) { options[key] = value }
    fun setOptionBoolean(key: String, value: Boolean) { options[key] = value }
    fun setOptionDouble(key: String, value: Double) { options[key] = value }
    fun initEngine() = 0
    fun setListener(l: SpeechListener?) { listener = l }
    fun destroyEngine() { started = false; listener = null }

    fun sendDirective(directive: Int, data: String): Int {
        val asr = options["engine_name"] == "asr"
        when (directive) {
            1000 -> {
                val ctx = context
                if (asr && (ctx == null || ctx.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) return -700
                started = true
                emit(1001, "")
                if (asr) emit(2301, "")
            }
            1001 -> if (started) { started = false; emit(1002, "") }
            2001 -> started = false
            1100 -> {
                if (!asr || !started) return -1
                val text = SpeechEngineGenerator.heard.also { SpeechEngineGenerator.heard = "" }
                emit(1204, JSONObject().put("result", JSONArray().put(JSONObject().put("text", text))).toString())
            }
            1400 -> {
                if (!started) return -1
                val id = "req-${++SpeechEngineGenerator.requests}"
                val s = SpeechEngineGenerator.Spoken(options["tts_text"] as? String ?: "", options["tts_voice_online"] as? String ?: "",
                    options["tts_voice_type_online"] as? String ?: "", options["tts_speed_ratio"] as? Double ?: 1.0)
                emit(1403, id); emit(1404, id)
                main.post { SpeechEngineGenerator.spoken += s }
                emit(1401, id); emit(1402, id)
            }
        }
        return 0
    }

    private fun emit(type: Int, data: String) {
        main.post { data.toByteArray().let { listener?.onSpeechMessage(type, it, it.size) } }
    }
}

object SpeechEngineGenerator {
    /** One sentence the TTS engine played: text, voice name and type, speed ratio. */
    data class Spoken(val text: String, val voice: String, val voiceType: String, val speed: Double)

    /** Played sentences, in order. */
    @JvmField val spoken = mutableListOf<Spoken>()
    /** Speech waiting for the next ASR final result (directive 1100 takes it). */
    @JvmField @Volatile var heard = ""
    internal var requests = 0

    @JvmStatic fun hear(text: String) { heard += text }
    @JvmStatic fun getInstance() = SpeechEngine()
    @JvmStatic fun PrepareEnvironment(context: Context, app: Application) = true
}
