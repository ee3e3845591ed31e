/*
 * Backs the home screen by exposing paged conversation records and passing AI message, picture
 * generation, record save and delete, and file download calls through to the API repository, with
 * toasts for some failures. Two shared flows carry events: accept launches a coroutine that emits
 * a HomeAction into the private flow, and audioHandle does the same for non-null text into
 * audioFlow. Neither flow replays values, so anything emitted while no collector is active is
 * dropped.
 */
package com.lanlalor.nft.main.home

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.blankj.utilcode.util.PathUtils
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxrepository.data.DataSource
import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.cache.ApiCacheDataSource
import com.melnorel.dxrepository.data.db.entity.Banner
import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord
import com.melnorel.dxrepository.data.model.request.AiMessageReq
import com.melnorel.dxrepository.data.model.request.AiPictureReq
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.data.network.paging.ApiPagingDataSource
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxrepository.data.prefs.PrefsDadaSource
import com.melnorel.dxrepository.viewmodel.BaseViewModel
import com.melnorel.dxui.util.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    accountRepository: AccountDataSource,
    private val pagingRepository: ApiPagingDataSource,
    private val cacheRepository: ApiCacheDataSource,
    private val apiRepository: ApiDataSource,
    private val dataRepository: DataSource,
    private val apiPagingRepository: ApiPagingDataSource,
    private val prefsRepository: PrefsDadaSource,
    globalAction: GlobalAction
) : BaseViewModel(accountRepository) {
    /**
     * Built once when the view model is created, so every collector receives this same Flow
     * instance.
     */
    val conversationRecord: Flow<PagingData<ConversationRecord>> =
        pagingRepository.getConversationRecordList()
    private val flow = MutableSharedFlow<HomeAction>()

    /** Text to speak; HomeScreenPage hands it to the fragment's TTS. */
    val audioFlow = MutableSharedFlow<String>()
    val accept: (HomeAction) -> Unit = {
        viewModelScope.launch {
            flow.emit(it)
        }
    }

    init {
        // Fetch the TTS token shortly after startup
        viewModelScope.launch {
            // Five seconds; because the launch runs in viewModelScope, clearing the view model
            // before then cancels the token fetch, and its result is not kept here.
            delay(5000)
            apiRepository.getAiAliTtsToken()
        }
    }

    suspend fun getCustomerServiceBanner(): Banner? {
        val resp = apiRepository.getHomeGiftPack("2")
        // A failed response still falls through: if it carries data, a Banner is returned,
        // otherwise null.
        if (resp.isFail) {
            ToastHelper.showShort(resp.message.orEmpty())
        }
        return resp.data?.let {
            Banner(it)
        }
    }

    //发送文字消息
    suspend fun sendAiMessage(req: AiMessageReq): ApiResp<Void> {
        return apiRepository.sendAiMessage(req)
    }

    //获取ai图片
    suspend fun generateAiPicture(req: AiPictureReq): ApiResp<String> {
        return apiRepository.generateAiPicture(req)
    }

    suspend fun saveConversationRecord(record: ConversationRecord) {
        // The API takes a list, so the single record is wrapped in a one-element list.
        apiRepository.saveConversationRecord(listOf(record))
    }

    fun audioHandle(text: String?) {
        text?.let { viewModelScope.launch { audioFlow.emit(it) } }
    }

    suspend fun downloadPicture(url: String?) {
        // A null url skips the download and leaves path null, which, like an empty path, shows the
        // failure toast.
        val path = url?.let { apiRepository.downloadFile(it, PathUtils.getExternalDownloadsPath()) }
        ToastHelper.showShort(if (path.isNullOrEmpty()) "下载失败, 请重试!" else "已保存至相册!")
    }

    suspend fun deleteConversationRecord(id: Long) {
        apiRepository.deleteConversationRecord(id)
    }

}
