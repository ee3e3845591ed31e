/*
 * Renders one loaded conversation record with copy, delete and audio actions. Copy puts the text
 * on the clipboard with a toast and audio hands it to onAudio, both only when content is non-null;
 * delete goes through deleteRecordAndRefresh.
 */
package com.lanlalor.nft.main.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.blankj.utilcode.util.ClipboardUtils
import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord
import com.melnorel.dxui.util.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RecordItemContent(
    private val lazyPagingItems: LazyPagingItems<ConversationRecord>,
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel,
    private val onAudio: (String) -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // A null entry, one not yet loaded, draws nothing.
        lazyPagingItems[index]?.let { item ->
            MessageItem(
                item = item,
                onCopy = {
                    item.content?.apply {
                        ClipboardUtils.copyText(this)
                        ToastHelper.showShort("已复制到剪切板")
                    }
                },
                onDelete = {
                    scope.launch {
                        // Launched in scope because the helper suspends and click callbacks
                        // cannot.
                        deleteRecordAndRefresh(viewModel, item, lazyPagingItems)
                    }
                },
                onAudio = {
                    item.content?.apply(onAudio)
                },
            )
        }
    }
}
