/*
 * Renders an AI chat screen: a paged list of stored conversation records, two fixed prompt
 * suggestions, a temporary row for the reply in progress, and an input bar pinned under the list.
 * A prompt tap or a send calls requestAi, which goes through viewModel.useAiCheck and, inside its
 * block, sets localSendText; AiHandleText is handed that request and viewModel::sendAiMessage.
 * AiHandleText's callbacks write the streamed text into aiText and the current phase into
 * aiStatus, save finished records and refresh the paging data; onDone clears both aiText and
 * localSendText. The temporary rows read aiText and aiStatus, and MessageItem picks the row layout
 * for each stored record.
 */
package com.lanlalor.nft.main.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord
import com.melnorel.dxrepository.data.model.request.AiMessageReq
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.R
import com.lanlalor.nft.ai.AiHandleText
import com.lanlalor.nft.ai.AiStatus
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.components.ApngImage
import com.lanlalor.nft.components.GifImage
import com.lanlalor.nft.components.IconImg
import com.lanlalor.nft.components.Picture
import com.lanlalor.nft.ext.useAiCheck
import com.lanlalor.nft.router.RouterArg

import kotlinx.coroutines.launch

@Composable
fun ConversationScreen(
    viewModel: HomeViewModel,
    onCopy: (String) -> Unit = {},
    onRouter: (RouterArg) -> Unit = {}
) {
    val pagingItems = viewModel.conversationRecord.collectAsLazyPagingItems()
    val load = pagingItems.loadState.source.append.endOfPaginationReached
    val refreshState = pagingItems.loadState.mediator?.refresh ?: pagingItems.loadState.refresh
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    var aiText by remember { mutableStateOf("") }
    var aiStatus by remember { mutableStateOf(AiStatus.None) }
    var localSendText by remember { mutableStateOf<AiMessageReq?>(null) }
    val conversationPrompt = listOf(
        "如何一个人在一天之内完成一百万的小目标",
        "可以推荐几部经典的电影给我看吗？"
    )
    // Runs whenever the record count changes. The list holds one leading spacer, two prompts,
    // itemCount records and one trailing item, so its last index is itemCount + 3. For example, 5
    // records give 9 items, and index 8 is the last. Changing the number of prompts or leading
    // items shifts this arithmetic. With one record or none, nothing scrolls.
    LaunchedEffect(pagingItems.itemCount) {
        if (pagingItems.itemCount > 1) {
            lazyListState.scrollToItem(pagingItems.itemCount + 3)
        }
    }
    // Keeps the list following the streamed reply: each new chunk in aiText scrolls to the last
    // item. It does not scroll while the list cannot scroll backward, for example when all content
    // fits on screen, or when there is at most one record.
    LaunchedEffect(aiText) {
        if (lazyListState.canScrollBackward && pagingItems.itemCount > 1) {
            lazyListState.scrollToItem(pagingItems.itemCount + 3)
        }
    }
    // Remembered on viewModel and onRouter, so the same function instance reaches MessageInput and
    // the prompt rows across recompositions. localSendText is set only inside the block given to
    // useAiCheck. A non-null localSendText is what AiHandleText receives as the request to send.
    val requestAi = remember(viewModel, onRouter) {
        fun(content: String) {
            viewModel.useAiCheck(onRouter) {
                localSendText = AiMessageReq(content = content)
            }
        }
    }
    // AiHandleText is the bridge between the request and the screen state. onSaveRecord stores the
    // record through the view model and then refreshes the paged items so the saved message shows
    // up in the list. onDone resets aiText to empty and localSendText to null, which returns the
    // screen to its idle state until the next request.
    AiHandleText(
        localSendText, viewModel::sendAiMessage,
        onSendFinished = {},
        onSaveRecord = {
            viewModel.saveConversationRecord(it)
            pagingItems.refresh()
        }, onMessage = {
            aiText = it
        }, onDone = {
            aiText = ""
            localSendText = null
        }, onChangeAiStatus = {
            aiStatus = it
        }
    )
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f, false) lets the list take only the height its content needs, up to the
        // remaining space. A short conversation therefore leaves the input bar directly beneath
        // it, and a long one fills the column above the bar.
        LazyColumn(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .weight(1f, false),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // This leading spacer counts as index 0 in the scroll arithmetic above, so removing it
            // changes the target index.
            item {
                Spacer(Modifier.height(16.dp))
            }
            // The prompt rows sit between the spacer and the records. Tapping one sends its exact
            // text through the same requestAi path as typed input.
            items(conversationPrompt.size) { index ->
                MessagePromptSend(conversationPrompt[index]) {
                    requestAi(conversationPrompt[index])
                }
            }
            // Keys come from the record id, so rows keep their identity when a refresh after a
            // save or a delete inserts or removes records.
            items(pagingItems.itemCount, key = pagingItems.itemKey { it.id }) {
                val item = pagingItems[it]!!
                // The four lambdas are positional in MessageItem's order: copy, delete, audio,
                // download. Copy passes the content as a string to the screen's onCopy.
                MessageItem(item, {
                    onCopy(item.content.toString())
                }, {
                    // The delete runs as a coroutine in the composition's scope. The refresh comes
                    // only after deleteConversationRecord returns, so the reloaded page reflects
                    // the removal.
                    coroutineScope.launch {
                        viewModel.deleteConversationRecord(item.id)
                        pagingItems.refresh()
                    }
                }, {
                    viewModel.audioHandle(item.content)
                }, {
                    // Download is launched in the composition scope with the record's picture
                    // value. It does not touch the list.
                    coroutineScope.launch {
                        viewModel.downloadPicture(item.picture)
                    }
                })
            }
            // This trailing item is the last index targeted by both scroll effects. It holds both
            // temporary rows, and each row collapses to a 1dp spacer when its status says it has
            // nothing to show.
            item {
                ReceiveMessageTemp(Modifier, aiText, aiStatus)
                ReceivePictureTemp(modifier = Modifier, aiStatus)
            }
        }
        val density = LocalDensity.current
        // Subtracts a fixed 73dp from the keyboard's bottom inset, in pixels. For example, at
        // density 2 an IME inset of 600px minus 146px leaves 454px, which becomes 227dp. A hidden
        // keyboard, or one shorter than 73dp, gives a non-positive value, and keyBoard is then
        // 0dp.
        val bottomHeight = WindowInsets.ime.getBottom(density) - density.run { 73.dp.roundToPx() }
        val keyBoard = if (bottomHeight > 0) density.run { bottomHeight.toDp() } else 0.dp
        // The two bottom paddings add up: a constant 16dp plus the keyboard-derived amount, which
        // lifts the input above the IME.
        MessageInput(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .padding(bottom = keyBoard),
            onSend = requestAi
        )
    }
}

/**
 * Draws one suggestion as a full-width rounded row. The text takes the remaining width via weight,
 * so a long prompt wraps or clips before the send icon instead of pushing it off the row. The
 * whole row is the click target, wrapped in debounceClick.
 */
@Composable
fun MessagePromptSend(text: String = "", onClick: () -> Unit = {}) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(50.dp)
            .background(Color(0x14CCDDFF), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp)
            .debounceClick(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 14.sp
        )
        IconImg(
            Modifier
                .padding(start = 8.dp)
                .size(18.dp),
            id = R.drawable.ic_conversation_msg_prompt_send
        )
    }
}

/**
 * Keeps the draft text in its own remembered state, so the parent only sees text at send time
 * through onSend. The outer Box takes the caller's modifier, which carries the keyboard padding.
 * The inner Row draws the rounded input pill.
 */
@Composable
fun MessageInput(modifier: Modifier = Modifier, onSend: (String) -> Unit = {}) {
    var text by remember {
        mutableStateOf("")
    }
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(46.dp)
                .background(Color(0x1ACCDDFF), RoundedCornerShape(40.dp))
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            com.lanlalor.nft.components.EditText(
                Modifier
                    .padding(horizontal = 8.dp, vertical = 6.dp)
                    .fillMaxHeight()
                    .weight(1f),
                contentAlignment = Alignment.CenterStart,
                hint = "向AI提问...", inputText = text, onValueChange = {
                    text = it
                },
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp
                ),
                cursorBrush = SolidColor(Color.White)
            )
            IconImg(
                Modifier
                    .size(width = 60.dp, height = 34.dp)
                    .debounceClick {
                        // Only the exact empty string is rejected with a toast. Text made only of
                        // spaces is passed to onSend.
                        if (text.isEmpty()) {
                            ToastHelper.showShort("请先输入内容!")
                        } else {
                            onSend(text)
                            // The draft is cleared after onSend returns, so the field empties as
                            // soon as the request is handed off.
                            text = ""
                        }
                    },
                id = R.drawable.ic_conversation_msg_send
            )
        }
    }
}

/**
 * Chooses one of three layouts. isSend is checked first, so a sent record is always drawn as plain
 * sent text whatever isPainting holds. Picture rows get only the delete and download callbacks,
 * and text rows get copy, delete and audio, so each callback is wired only where a matching icon
 * exists.
 */
@Composable
fun MessageItem(
    item: ConversationRecord,
    onCopy: () -> Unit = {},
    onDelete: () -> Unit = {},
    onAudio: () -> Unit = {},
    onDownload: () -> Unit = {},
) {
    if (item.isSend) {
        SendMessageItem(item = item)
    } else if (item.isPainting) {
        ReceivePictureItem(
            item = item,
            onDelete = onDelete,
            onDownload = onDownload
        )
    } else {
        ReceiveMessageItem(
            item = item,
            onCopy = onCopy,
            onDelete = onDelete,
            onAudio = onAudio
        )
    }
}

/**
 * Shows the user's own message: an icon, then the content as text. It has no background tint and
 * no action icons, unlike the received rows.
 */
@Composable
fun SendMessageItem(modifier: Modifier = Modifier, item: ConversationRecord) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        IconImg(
            Modifier
                .padding(start = 16.dp)
                .size(30.dp),
            id = R.drawable.ic_conversation_send_icon
        )
        Text(
            text = item.content.toString(),
            modifier = Modifier
                .padding(start = 12.dp, top = 5.dp),
            color = Color.White,
            fontSize = 14.sp
        )
    }
}

/**
 * Shows a received text reply on a tinted full-width background. The content is shown first, and
 * an action row of copy, audio and delete icons sits under it.
 */
@Composable
fun ReceiveMessageItem(
    modifier: Modifier = Modifier, item: ConversationRecord,
    onCopy: () -> Unit = {},
    onDelete: () -> Unit = {},
    onAudio: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0x0F33FFD0)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        IconImg(
            Modifier
                .padding(start = 16.dp, top = 16.dp)
                .size(30.dp),
            id = R.drawable.ic_conversation_receive_icon
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 21.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = item.content.toString(), color = Color.White, fontSize = 14.sp)
            Row(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The weighted spacer fills the free width, which pushes the three icons to the
                // right edge.
                Spacer(modifier = Modifier.weight(1f))
                IconImg(
                    Modifier
                        .size(18.dp)
                        .debounceClick(onClick = onCopy),
                    id = R.drawable.ic_conversation_msg_copy
                )
                IconImg(
                    Modifier
                        .padding(start = 12.dp)
                        .size(18.dp)
                        .debounceClick(onClick = onAudio),
                    id = R.drawable.ic_conversation_msg_audio
                )
                IconImg(
                    Modifier
                        .padding(start = 12.dp)
                        .size(18.dp)
                        .debounceClick(onClick = onDelete),
                    id = R.drawable.ic_conversation_msg_delete
                )
            }
        }
    }
}

/**
 * Shows a received image reply: a fixed label, then a 189dp rounded picture loaded from
 * item.picture. The download and delete icons are stacked in a column to the picture's right,
 * aligned with its bottom through Alignment.Bottom.
 */
@Composable
fun ReceivePictureItem(
    modifier: Modifier = Modifier, item: ConversationRecord,
    onDelete: () -> Unit = {},
    onDownload: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0x0F33FFD0)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        IconImg(
            Modifier
                .padding(start = 16.dp, top = 16.dp)
                .size(30.dp),
            id = R.drawable.ic_conversation_receive_icon
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 21.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "好的", color = Color.White, fontSize = 14.sp)
            Row(
                modifier = Modifier
                    .padding(bottom = 16.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                Picture(
                    Modifier
                        .padding(top = 20.dp)
                        .size(189.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    model = item.picture
                )
                Column(
                    Modifier.padding(start = 40.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    IconImg(
                        Modifier
                            .size(30.dp)
                            .debounceClick(onClick = onDownload),
                        id = R.drawable.ic_ai_picture_download
                    )
                    IconImg(
                        Modifier
                            .padding(top = 24.dp)
                            .size(30.dp)
                            .debounceClick(onClick = onDelete),
                        id = R.drawable.ic_ai_picture_delete
                    )
                }
            }
        }
    }
}


@Composable
fun ReceiveMessageTemp(modifier: Modifier = Modifier, text: String = "", status: AiStatus = AiStatus.None) {
    // None draws only a 1dp spacer. Processing shows the loading animation. Every other status
    // shows the streamed text.
    if (status == AiStatus.None) {
        Spacer(
            modifier = Modifier.height(1.dp)
        )
    } else {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(Color(0x0F33FFD0)),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            IconImg(
                Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .size(30.dp),
                id = R.drawable.ic_conversation_receive_icon
            )
            // The if/else picks between two Columns with the same padding, so the label with the
            // loading animation and the streamed text occupy the same position.
            if (status == AiStatus.Processing)
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 21.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(text = "好的", color = Color.White, fontSize = 14.sp)
                    GifImage(
                        modifier = Modifier
                            .padding(start = 32.dp, top = 16.dp, bottom = 16.dp)
                            .size(48.dp),
                        resId = R.raw.loading
                    )
                }
            else
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 21.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = text,
                        modifier = Modifier.padding(bottom = 16.dp),
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
        }
    }
}

/**
 * Collapses to a 1dp spacer for None and Finished. Every other status draws the tinted row with
 * the fixed label, and only Processing adds the 150dp picture-loading animation.
 */
@Composable
fun ReceivePictureTemp(modifier: Modifier = Modifier, status: AiStatus = AiStatus.None) {
    if (status == AiStatus.None || status == AiStatus.Finished) {
        Spacer(
            modifier = Modifier.height(1.dp)
        )
    } else {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(Color(0x0F33FFD0)),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            IconImg(
                Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .size(30.dp),
                id = R.drawable.ic_conversation_receive_icon
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 21.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "好的",
                    color = Color.White,
                    fontSize = 14.sp
                )
                // Statuses other than Processing add nothing under the label, so the row shows
                // just the icon and the text.
                when (status) {
                    AiStatus.Processing -> ApngImage(
                        modifier = Modifier
                            .padding(
                                start = 20.dp,
                                top = 40.dp,
                                bottom = 36.dp
                            )
                            .size(150.dp),
                        resId = R.raw.ai_picture_loading
                    )

                    else -> {}
                }
            }
        }
    }
}
