/*
 * Renders one AI chat session as a hint banner, a paged list of saved records between a greeting
 * row and a live status row, and an input box. Typed text or the suggested question goes through
 * doRequest, which stores a text or picture request in Compose state once the view model's usage
 * check lets it. AiHandleText or AiHandelPicture receive that request together with the view
 * model's sender and callbacks that update the streamed text and status, and that save a record
 * and then refresh the list. Row actions copy, delete, read aloud or download, the last through
 * the downloadPicture state and its effect.
 */
package com.lanlalor.nft.ai

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import com.blankj.utilcode.util.ClipboardUtils
import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord
import com.melnorel.dxrepository.data.model.request.AiMessageReq
import com.melnorel.dxrepository.data.model.request.AiPictureReq
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.R
import com.lanlalor.nft.components.AppScaffold
import com.lanlalor.nft.components.BgBox
import com.lanlalor.nft.components.IconImg
import com.lanlalor.nft.ext.useAiCheck
import com.lanlalor.nft.ext.useAiPictureCheck
import com.lanlalor.nft.main.home.MessageInput
import com.lanlalor.nft.main.home.MessageItem
import com.lanlalor.nft.main.home.MessagePromptSend
import com.lanlalor.nft.main.home.ReceiveMessageTemp
import com.lanlalor.nft.main.home.ReceivePictureTemp
import com.lanlalor.nft.router.BackArg
import com.lanlalor.nft.router.RouterArg

import kotlinx.coroutines.launch

/**
 * 提示文字
 */
internal val conversationHint: @Composable BoxScope.() -> Unit = {
    Text(
        text = "复杂的问题效果更好，但速度较慢",
        modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
        color = Color(0xFF33FFD0),
        fontSize = 12.sp,
    )
}

/**
 * title fills the scaffold bar, sessionId becomes the typeId of every request, and a non-empty
 * question appears as a tappable prompt under the greeting. isPainting picks both the request kind
 * and the temporary status row, and onNavigate receives BackArg and is handed to the usage checks.
 */
@Composable
fun ConversationScreen(
    viewModel: ConversationViewModel,
    title: String = "",
    sessionId: String = "",
    question: String = "",
    isPainting: Boolean = false,
    onNavigate: (RouterArg) -> Unit = {},
    onStartTts: (String) -> Unit = {},
) {
    // 加载某个会话的聊天记录
    val conversationRecordItems =
        viewModel.conversationRecord.collectAsLazyPagingItems()

    // 聊天记录列表滚动状态
    val listState = rememberLazyListState()
    // Runs the delete-then-refresh sequence from the delete click, which happens outside
    // composition.
    val scope = rememberCoroutineScope()

    // 监听聊天记录变化
    // This is keyed on the count, so it runs again only when rows are added or removed. A refresh
    // that keeps the same count does not scroll.
    LaunchedEffect(conversationRecordItems.itemCount) {
        // Row 0 is the greeting and records take indices 1..itemCount, so index itemCount is the
        // newest record; with 3 records it scrolls to index 3. A single record is never scrolled
        // to.
        if (conversationRecordItems.itemCount > 1) {
            listState.scrollToItem(conversationRecordItems.itemCount)
        }

    }

    // Text streamed for the reply in progress, shown by ReceiveMessageTemp; each change restarts
    // the scroll effect below.
    var receivedMessage by remember {
        mutableStateOf("")
    }
    // Set by both request handlers and read by whichever temporary status row is shown.
    var aiStatus: AiStatus by remember {
        mutableStateOf(AiStatus.None)
    }

    // 接收到消息时，若列表可向上滚动，则滚动到最底部
    LaunchedEffect(receivedMessage) {
        // While the list is still at its top, new text leaves the position untouched.
        if (listState.canScrollBackward) {
            if (conversationRecordItems.itemCount > 1) {
                listState.scrollToItem(conversationRecordItems.itemCount)
            }
        }
    }

    // AI文本消息请求
    var textRequest: AiMessageReq? by remember {
        mutableStateOf(null)
    }

    val textDrawComplete: () -> Unit = {

    }
    // Saving before refreshing lets the new row appear, and the changed count then triggers the
    // scroll-to-newest effect.
    val saveRecord: suspend (ConversationRecord) -> Unit = {
        viewModel.saveConversationRecord(it)
        // 刷新聊天记录
        conversationRecordItems.refresh()
    }
    val updateReceived: (String) -> Unit = {
        receivedMessage = it
    }
    // Clearing textRequest back to null means the next request is a new value, so the text handler
    // sees it.
    val reset: () -> Unit = {
        receivedMessage = ""
        textRequest = null
    }
    val updateAiStatus: (AiStatus) -> Unit = {
        aiStatus = it
    }
    // The only consumer of textRequest and reset here; it also gets sendAiMessage and the other
    // callbacks above.
    AiHandleText(
        textRequest,
        viewModel::sendAiMessage,
        textDrawComplete,
        saveRecord,
        updateReceived,
        reset,
        updateAiStatus,
    )

    // Picture request for AiHandelPicture, assigned only from doRequest in painting mode.
    var pictureRequest: AiPictureReq? by remember {
        mutableStateOf(null)
    }
    val generatePictureComplete: () -> Unit = {

    }
    // Shares saveRecord and updateAiStatus with the text handler and also receives onNavigate.
    AiHandelPicture(
        onNavigate,
        pictureRequest,
        viewModel::generatePicture,
        saveRecord,
        updateAiStatus,
        generatePictureComplete,
    )

    // Picture reference of the record to download; empty means no download is pending.
    var downloadPicture: String by remember {
        mutableStateOf("")
    }

    // 发送请求：绘图模式生成图片，否则发送文本消息
    val doRequest: (String) -> Unit = { content ->
        if (isPainting) {
            viewModel.useAiPictureCheck(onNavigate) {
                // Likewise, setting pictureRequest starts AiHandelPicture, but only after the
                // picture check passes.
                pictureRequest = AiPictureReq(content, typeId = sessionId)
            }
        } else {
            // Text mode: the request carries the typed content with sessionId as its typeId,
            // assigned only if useAiCheck runs the block.
            viewModel.useAiCheck(onNavigate) {
                textRequest = AiMessageReq(content = content, typeId = sessionId)
            }
        }
    }

    // Keyed on the picture value, so a download starts when a row's download button sets it.
    LaunchedEffect(downloadPicture) {
        if (downloadPicture.isNotEmpty()) {
            // The returned path decides the toast: null or empty counts as failure.
            val path = viewModel.downloadPicture(downloadPicture)
            if (path.isNullOrEmpty()) ToastHelper.showShort("下载失败, 请重试!") else ToastHelper.showShort(
                "已保存至相册!"
            )
            // Clearing lets the same picture be downloaded again, since an unchanged key would not
            // restart the effect; the rerun that clearing causes is stopped by the emptiness
            // check.
            downloadPicture = ""
        }
    }

    // The back action only forwards BackArg to onNavigate.
    AppScaffold(
        title = title,
        backgroundIcon = R.drawable.ic_main_tab_page_bg,
        onBack = {
            onNavigate(BackArg)
        }
    ) {
        // 所有消息列表
        Column(
            modifier = Modifier
                .padding(it)
                .imePadding()
        ) {
            BgBox(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .height(34.dp),
                model = R.drawable.ic_conversation_tab_tip,
                content = conversationHint,
            )
            // weight(1f) gives the list all the height left between the banner and the input box.
            LazyColumn(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .weight(1f),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Hi 消息
                item {
                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        IconImg(
                            modifier = Modifier.size(30.dp),
                            id = R.drawable.ic_conversation_msg_hi
                        )
                        Text(
                            text = "Hi,您可以这样问我",
                            color = Color.White,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // Tapping the prompt goes through doRequest, so it follows the same mode
                    // choice and usage check as typed input.
                    if (question.isNotEmpty()) {
                        Spacer(Modifier.height(16.dp))
                        MessagePromptSend(
                            text = question,
                            onClick = {
                                doRequest(question)
                            }
                        )
                    }
                }
                // Keyed by record id so rows keep their identity when the list refreshes after a
                // save or delete.
                items(
                    conversationRecordItems.itemCount,
                    key = conversationRecordItems.itemKey {
                        it.id
                    }
                ) {
                    val item = conversationRecordItems[it]
                    // A not-yet-loaded placeholder is null and renders nothing.
                    item ?: return@items
                    MessageItem(
                        item = item,
                        onCopy = {
                            item.content?.let {
                                // Copy and its toast happen only when the record has text content.
                                ClipboardUtils.copyText(it)
                                ToastHelper.showShort("已复制到剪切板")
                            }
                        },
                        onDelete = {
                            scope.launch {
                                // Refresh waits for the delete to finish, so the reloaded page no
                                // longer contains the row.
                                viewModel.deleteConversationRecord(item.id)
                                conversationRecordItems.refresh()
                            }
                        },
                        onAudio = {
                            item.content?.let {
                                // Hands the record text to the caller's speech starter; records
                                // without content do nothing.
                                onStartTts(it)
                            }
                        },
                        onDownload = {
                            downloadPicture = item.picture ?: ""
                        },
                    )
                }
                // 发送消息状态
                item {
                    // 接收到的消息临时展示
                    if (isPainting) {
                        // Painting mode shows only aiStatus; updateReceived is not passed to the
                        // picture handler.
                        ReceivePictureTemp(
                            status = aiStatus
                        )
                    } else {
                        ReceiveMessageTemp(
                            text = receivedMessage,
                            status = aiStatus
                        )
                    }
                }
            }
            // 输入框
            MessageInput(
                modifier = Modifier.padding(bottom = 16.dp),
                onSend = doRequest,
            )
        }

    }
}
