package com.lanlalor.nft.utils

import android.os.Handler
import android.os.Looper
import com.melnorel.dxrepository.Config
import com.melnorel.dxrepository.data.network.okhttp.ApiRequestInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * One AI reply socket at a time on Config.host's ws form, path /ws/ai/{id}. Events reach the listener on
 * the main thread; those of a socket that was disconnected or replaced are dropped.
 */
class WebSocketClient private constructor() {
    private val client = OkHttpClient.Builder().addInterceptor(ApiRequestInterceptor).build()
    private val main = Handler(Looper.getMainLooper())
    private var url = ""
    private var listener: SocketListener? = null
    @Volatile
    private var socket: WebSocket? = null

    fun setSocketUrl(id: Long) {
        url = Config.host.replaceFirst("http", "ws") + "/ws/ai/$id"
    }

    fun setListener(listener: SocketListener) {
        this.listener = listener
    }

    fun connect() {
        val currentListener = listener ?: return
        val socketUrl = url
        disconnect()
        socket = client.newWebSocket(Request.Builder().url(socketUrl).build(), object : WebSocketListener() {
            fun post(ws: WebSocket, event: SocketListener.() -> Unit) {
                main.post { if (ws === socket) currentListener.event() }
            }

            override fun onOpen(webSocket: WebSocket, response: Response) = post(webSocket) { onOpen(socketUrl) }

            override fun onMessage(webSocket: WebSocket, text: String) = post(webSocket) { onMessage(text) }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) =
                post(webSocket) { socket = null; if (code == 1000) onDone() else onFailure() }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) =
                post(webSocket) { socket = null; onFailure() }
        })
    }

    fun disconnect() {
        socket?.close(1000, null)
        socket = null
    }

    /** Closes the connection only while [owner] is the listener, so one screen leaving doesn't cut another's reply. */
    fun disconnect(owner: SocketListener) {
        if (listener === owner) disconnect()
    }

    companion object {
        private val single by lazy { WebSocketClient() }

        @JvmStatic
        fun getInstance() = single
    }
}
