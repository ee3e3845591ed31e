/*
 * Backs a history screen: every UI action goes through accept into one shared action stream, from
 * which a paged media-resource list and a selection stream are derived. The paged list emits
 * nothing until a HistoryType action arrives, because combine waits for a value from both sides.
 * Deletion is a separate suspending call that reports its outcome with a toast.
 */
package com.lanlalor.nft.video.history

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.model.request.MediaResourceDeleteReq
import com.melnorel.dxrepository.data.model.request.MediaResourceReq
import com.melnorel.dxrepository.data.model.resource.MediaResource
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.data.network.paging.ApiPagingDataSource
import com.melnorel.dxrepository.viewmodel.BaseViewModel
import com.melnorel.dxui.util.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryViewModel @Inject constructor(
    accountRepository: AccountDataSource,
    private val apiRepository: ApiDataSource,
    private val apiPagingRepository: ApiPagingDataSource
) : BaseViewModel(accountRepository) {

    /**
     * It has no replay, so actions emitted while nobody collects are dropped; the type branch is
     * shared eagerly with a replay of one so the latest type is kept.
     */
    private val actionStateFlow = MutableSharedFlow<HistoryAction>()

    // Reloads the list whenever the type changes or a refresh is requested
    val historyList: Flow<PagingData<MediaResource>> = combine(
        actionStateFlow
            .filterIsInstance<HistoryAction.HistoryType>()
            .map { it.type }
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1),
        actionStateFlow
            .filterIsInstance<HistoryAction.Refresh>()
            .onStart {
                // Seeds the refresh side so the first type alone starts loading; each later
                // Refresh re-runs flatMapLatest with the same type and cancels the previous paging
                // flow.
                emit(HistoryAction.Refresh)
            },
        ::Pair
    )
        .flatMapLatest { (type, _) ->
            apiPagingRepository.getMediaResourceHistoryList(MediaResourceReq(type))
        }
        .cachedIn(viewModelScope)

    /**
     * Not shared or replayed, so a collector only sees selections emitted after it starts.
     */
    val selectedList = actionStateFlow
        .filterIsInstance<HistoryAction.SetSelected>()
        .map { it.data }

    /**
     * Launching lets callers stay non-suspending while emit waits for subscribers.
     */
    val accept: (HistoryAction) -> Unit = { action ->
        viewModelScope.launch { actionStateFlow.emit(action) }
    }

    suspend fun deleteItem(itemId: Long): Boolean {
        val req = MediaResourceDeleteReq(itemId)
        val resp = apiRepository.deleteMediaResource(req)
        if (resp.isSuccess) {
            ToastHelper.showShort("删除成功!")
        } else {
            // A failure with a null message shows an empty toast.
            ToastHelper.showShort(resp.message.orEmpty())
        }
        // The caller gets the same flag that chose the toast.
        return resp.isSuccess
    }
}
