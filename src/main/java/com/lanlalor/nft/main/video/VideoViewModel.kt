/*
 * Drives a video screen through one shared action stream that carries UI state, upload progress
 * and list-refresh requests; each public flow filters out its own action type. The paged synthesis
 * task list is rebuilt when the account token changes or a refresh action arrives, and each
 * rebuild clears the locally tracked deleted ids. Uploads, task submission and deletion call the
 * API repository and report results back through accept or through Compose state.
 */
package com.lanlalor.nft.main.video

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.model.ai.SynthesisTask
import com.melnorel.dxrepository.data.model.request.MediaResourceSaveReq
import com.melnorel.dxrepository.data.model.request.SynthesisListReq
import com.melnorel.dxrepository.data.model.request.SynthesisTaskDelReq
import com.melnorel.dxrepository.data.model.request.SynthesisTaskReq
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.data.network.paging.ApiPagingDataSource
import com.melnorel.dxrepository.viewmodel.BaseViewModel
import com.melnorel.dxui.util.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class VideoViewModel @Inject constructor(
    accountRepository: AccountDataSource,
    private val apiRepository: ApiDataSource,
    private val apiPagingRepository: ApiPagingDataSource
) : BaseViewModel(accountRepository) {

    /**
     * Ids deleted since the last list rebuild, held as Compose state so the UI can hide them
     * without reloading the pager; each change assigns a new list so observers see a new value.
     */
    var deletedTaskList by mutableStateOf(listOf<Long>())

    private val actionStateFlow = MutableSharedFlow<VideoAction>()

    /**
     * Eagerly shared with replay 1, so a collector that subscribes late still receives the latest
     * UI state.
     */
    val uiState: Flow<VideoAction.UiState> =
        actionStateFlow.filterIsInstance<VideoAction.UiState>().shareIn(
            scope = viewModelScope, started = SharingStarted.Eagerly, replay = 1
        )

    /**
     * Neither shared nor replayed, so upload states emitted while nothing collects are dropped.
     */
    val uploadState: Flow<VideoAction.UploadState> =
        actionStateFlow.filterIsInstance<VideoAction.UploadState>()

    /**
     * onStart injects one refresh so the first page loads with no action sent, and replay 1 keeps
     * the latest request available to the combine below.
     */
    private val synthesisRequest = actionStateFlow
        .filterIsInstance<VideoAction.RefreshSynthesisList>()
        .onStart { emit(VideoAction.RefreshSynthesisList) }
        .map {
            SynthesisListReq()
        }
        .shareIn(
            scope = viewModelScope, started = SharingStarted.Eagerly, replay = 1
        )

    /**
     * distinctUntilChanged stops repeated account emissions with the same token from restarting
     * paging, and transformLatest cancels the previous pager whenever a new token or request pair
     * arrives.
     */
    val synthesisList: Flow<PagingData<SynthesisTask>> = accountFlow
        .map { it?.token }
        .distinctUntilChanged()
        .combine(synthesisRequest) { token, req -> Pair(token, req) }
        .transformLatest { (token, req) ->
            deletedTaskList = emptyList()
            emitAll(
                apiPagingRepository.getSynthesisList(req, token.isNullOrEmpty())
            )
        }
        .cachedIn(viewModelScope)

    /**
     * The suspending emit is wrapped in a launch so non-suspending callers, such as UI event
     * handlers, can dispatch actions.
     */
    val accept: (VideoAction) -> Unit = {
        viewModelScope.launch {
            actionStateFlow.emit(it)
        }
    }

    fun uploadMediaResource(uri: Uri, type: Int) {
        // The in-progress state is dispatched before the network coroutine starts.
        accept(VideoAction.UploadState(type, true, null, false))
        viewModelScope.launch {
            val uoloadResponse = apiRepository.uploadMediaResource(uri, type)
            val mediaResourceUpload = uoloadResponse.data
            if (uoloadResponse.isSuccess() && mediaResourceUpload != null) {
                val response = apiRepository.saveMediaResource(
                    MediaResourceSaveReq(type, mediaResourceUpload.url, mediaResourceUpload.fileName)
                )
                val resource = response.data
                // A failed save still shows its message and then emits a finished state, carrying
                // whatever data the response held.
                if (response.isFail()) {
                    ToastHelper.showLong(response.message.orEmpty())
                }
                accept(VideoAction.UploadState(type, false, resource))
            } else {
                ToastHelper.showLong(uoloadResponse.message.orEmpty())
                accept(VideoAction.UploadState(type, false))
            }
        }
    }

    fun reportSynthesisTask(uiState: VideoAction.UiState) {
        val req = SynthesisTaskReq(
            videoUrl = uiState.video?.url,
            audioId = uiState.audio?.id ?: 0L,
            name = uiState.name
        )
        viewModelScope.launch {
            val response = apiRepository.reportSynthesisTask(req)
            if (response.isSuccess()) {
                ToastHelper.showLong("合成中...")
                // An empty UiState resets the form after a successful submission.
                accept(VideoAction.UiState())
            } else {
                ToastHelper.showLong(response.message.orEmpty())
            }
        }
    }

    /**
     * Suspends, so the caller supplies the coroutine; on failure it only shows the message, and
     * the id is added after a 300 ms pause without checking for duplicates.
     */
    suspend fun deleteSynthesisTask(id: Long = 0L) {
        val response = apiRepository.deleteSynthesisTask(SynthesisTaskDelReq(id))
        if (response.isFail()) return ToastHelper.showLong(response.message.orEmpty())
        delay(300L)
        deletedTaskList = deletedTaskList.toMutableList().also { it.add(id) }.toList()
    }
}
