/*
 * Deletes one conversation record, then reloads the paged list showing records.
 */
package com.lanlalor.nft.main.home

import androidx.paging.compose.LazyPagingItems
import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord

suspend fun deleteRecordAndRefresh(
    viewModel: HomeViewModel,
    item: ConversationRecord,
    lazyPagingItems: LazyPagingItems<ConversationRecord>
) {
    viewModel.deleteConversationRecord(item.id)
    // Refresh runs only after the delete call returns.
    lazyPagingItems.refresh()
}
