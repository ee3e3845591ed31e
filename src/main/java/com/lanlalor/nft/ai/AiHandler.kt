package com.lanlalor.nft.ai

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.blankj.utilcode.util.LogUtils
import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord
import com.melnorel.dxrepository.data.model.request.AiMessageReq
import com.melnorel.dxrepository.data.model.request.AiPictureReq
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.router.DialogArg
import com.lanlalor.nft.router.DialogDest
import com.lanlalor.nft.router.RouterArg
import com.lanlalor.nft.utils.SocketListener
import com.lanlalor.nft.utils.WebSocketClient

/**
 * Ai 文本回复处理
 *
 * @param req             回答请求
 * @param onSendMessage   请求回答
 * @param onSendFinished  请求结束
 * @param onSaveRecord    提问记录和回答保存
 * @param onMessage       每次回答内容的回调
 * @param onDone          本次对话结束的回调
 * @param onChangeAiStatus AI回复状态回调
 */
@Composable
fun AiHandleText(
    req: AiMessageReq? = null,
    onSendMessage: suspend (req: AiMessageReq) -> ApiResp<Void>,            // 请求回答
    onSendFinished: () -> Unit = {},                            // 请求结束
    onSaveRecord: suspend (item: ConversationRecord) -> Unit = {},          // 记录保存
    onMessage: (String) -> Unit = {},                            // 监听每条消息
    onDone: () -> Unit = {},                                     // 一轮对话结束
    onChangeAiStatus: (AiStatus) -> Unit = {},
) {
    var doRequest by remember { mutableStateOf(false) }
    var fullMessage by remember { mutableStateOf("") }
    var doDone by remember { mutableStateOf(false) }
    // The listener this call gave the shared client, so that leaving closes only its own connection.
    var socketListener by remember { mutableStateOf<SocketListener?>(null) }

    // Socket 开启
    LaunchedEffect(key1 = req) {
        req?.let {
            // Reset to false so the send and save effects see a fresh false-to-true change for
            // each new req. Left true, the key would not change and the question would never be
            // sent.
            doRequest = false
            doDone = false
            fullMessage = ""

            onChangeAiStatus.invoke(AiStatus.Processing)

            // 开启 WebSocket 连接
            val webSocket = WebSocketClient.getInstance()
            // Drops any connection left from an earlier req before the shared client is pointed at
            // this id and given a new listener.
            webSocket.disconnect()
            webSocket.setSocketUrl(it.id)
            webSocket.setListener(object : SocketListener {
                override fun onOpen(url: String) {
                    LogUtils.d(url)
                    // Socket 开启才开始请求内容
                    doRequest = true
                }

                override fun onMessage(message: String) {
                    // 拼凑内容
                    fullMessage += message
                    // Passes the accumulated text, not the chunk: chunks "Hel" then "lo" give
                    // "Hel", then "Hello".
                    onMessage.invoke(fullMessage)
                    // Reported as Finished from the first chunk while text may still stream in.
                    // None follows only after onDone or onFailure.
                    onChangeAiStatus.invoke(AiStatus.Finished)
                }

                // Does not set doDone, so a partial reply is never saved.
                override fun onFailure() {
                    onDone.invoke()
                    onChangeAiStatus.invoke(AiStatus.None)
                }

                override fun onDone() {
                    doDone = true
                }
            }.also { socketListener = it })
            webSocket.connect()
        }
    }

    // 离开组合时关闭 Socket
    DisposableEffect(Unit) {
        onDispose {
            socketListener?.let { WebSocketClient.getInstance().disconnect(it) }
        }
    }

    // 问题发送
    val opened = doRequest
    LaunchedEffect(key1 = opened) {
        // Also runs on first composition and after the reset. The question is sent only once
        // onOpen has set doRequest. The key is checked, not the state: the effect launched for the
        // reset may start only after onOpen, and would send a second time beside the one for true.
        if (!opened || req == null) return@LaunchedEffect

        val resp = onSendMessage.invoke(req)
        if (resp.isFail()) {
            // 失败
            ToastHelper.showShort(resp.message.orEmpty())
        } else {
            // 成功
            onSaveRecord.invoke(
                ConversationRecord(
                    type = req.typeId,
                    content = req.content,
                    isPainting = false,
                    direction = 1
                )
            )
        }

        // Runs whether sending failed or succeeded.
        onSendFinished.invoke()
    }

    // 结束后保存
    LaunchedEffect(key1 = doDone) {
        // Guards the initial and reset runs where doDone is false. fullMessage then holds every
        // chunk since the reset.
        if (doDone) {
            req?.let {
                onSaveRecord.invoke(
                    ConversationRecord(
                        type = req.typeId,
                        content = fullMessage,
                        direction = 2
                    )
                )
                onChangeAiStatus.invoke(AiStatus.None)
                onDone.invoke()
            }
        }
    }
}

/**
 * Ai 图片回复处理
 *
 * @param req              回答请求
 * @param onGenerate       请求回答并返回图片链接
 * @param onSaveRecord     提问记录和回答保存
 * @param onChangeAiStatus AI回复状态回调
 */
@Composable
fun AiHandelPicture(
    onRoute: (arg: RouterArg) -> Unit,
    req: AiPictureReq? = null,
    onGenerate: suspend (req: AiPictureReq) -> String = { "" },            // 会返回一个图片链接
    onSaveRecord: suspend (item: ConversationRecord) -> Unit = {},          // 记录保存
    onChangeAiStatus: (AiStatus) -> Unit = {},
    onDone: () -> Unit = {},
) {
    // 问题保存、生成图片
    LaunchedEffect(key1 = req) {
        // The question is saved before generation, so it stays recorded even when no picture comes
        // back.
        req?.let {
            // 问题记录
            onSaveRecord.invoke(
                ConversationRecord(
                    type = req.typeId,
                    content = req.content,
                    isPainting = true,
                    direction = 1
                )
            )

            // 等待回答
            onChangeAiStatus.invoke(AiStatus.Processing)
            val picture = onGenerate.invoke(req)
            onChangeAiStatus.invoke(AiStatus.Finished)

            // A result of "1000" opens the unlock-member dialog instead of saving a record. An
            // empty result saves nothing.
            if (picture == "1000") {
                onRoute.invoke(DialogArg(DialogDest.UnlockMember))
            } else if (picture.isNotEmpty()) {
                // 结果记录
                onSaveRecord.invoke(
                    ConversationRecord(
                        type = req.typeId,
                        picture = picture,
                        isPainting = true,
                        direction = 2
                    )
                )
            }
            onChangeAiStatus.invoke(AiStatus.None)
            onDone.invoke()
        }
    }
}
