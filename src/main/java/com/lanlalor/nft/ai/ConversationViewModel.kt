/*
 * Backs the AI conversation screen. Audio and AI actions are pushed through `audioAccept` and
 * `aiAccept` into two shared flows, and typed views filter them by subtype. Each `SetConversation`
 * action swaps in a new paged record list. Suspend wrappers call the API for messages, picture
 * generation with polling, downloads and record storage, and speaker speed is read from and
 * written to prefs.
 */
package com.lanlalor.nft.ai

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.blankj.utilcode.util.PathUtils
import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord
import com.melnorel.dxrepository.data.model.request.AiMessageReq
import com.melnorel.dxrepository.data.model.request.AiPictureCheckReq
import com.melnorel.dxrepository.data.model.request.AiPictureReq
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.data.network.paging.ApiPagingDataSource
import com.melnorel.dxrepository.data.prefs.PrefsDadaSource
import com.melnorel.dxrepository.viewmodel.BaseViewModel
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.ai.AiAction.SetConversation
import com.lanlalor.nft.ai.AudioAction.ChangeSpeaker
import com.lanlalor.nft.ai.AudioAction.SetSpeaker
import com.lanlalor.nft.ai.AudioAction.State
import com.lanlalor.nft.ali.FontName
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class ConversationViewModel @Inject constructor(
  accountRepository: AccountDataSource,
  private val pagingRepository: ApiPagingDataSource,
  private val apiRepository: ApiDataSource,
  private val prefsRepository: PrefsDadaSource,
) : BaseViewModel(accountRepository) {

  /**
   * Shared eagerly with replay 1, so a collector that subscribes later still gets the last stored
   * speed right away.
   */
  val speakerSpeed: Flow<Float> =
    prefsRepository.getAiSpeakerSpeed().shareIn(viewModelScope, SharingStarted.Eagerly, 1)

  /**
   * This flow has no replay or buffer. An emit only reaches collectors that are subscribed at that
   * moment.
   */
  private val audioActionStateFlow = MutableSharedFlow<AudioAction>()

  /**
   * Not shared, so a `SetSpeaker` emitted while nothing collects this flow is dropped.
   */
  val setSpeaker: Flow<SetSpeaker> = audioActionStateFlow.filterIsInstance<SetSpeaker>()
  val audioFontName: Flow<FontName> = audioActionStateFlow
    .filterIsInstance<ChangeSpeaker>()
    .mapLatest { it.fontName }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

  val audioState: Flow<State> = audioActionStateFlow
    .filterIsInstance<State>()
    .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
  /**
   * Launches in `viewModelScope`, so callers such as UI callbacks can send an action without
   * suspending.
   */
  val audioAccept: (AudioAction) -> Unit = {
    viewModelScope.launch { audioActionStateFlow.emit(it) }
  }

  private val aiActionStateFlow = MutableSharedFlow<AiAction>()

  val conversationRecord: Flow<PagingData<ConversationRecord>> =
    aiActionStateFlow.filterIsInstance<SetConversation>()
      .flatMapLatest {
        // A null `typeId` is queried as an empty string. `flatMapLatest` cancels the previous
        // paging flow when a new conversation is set.
        getConversationRecord(it.typeId ?: "", it.isPainting)
      }.cachedIn(viewModelScope).shareIn(viewModelScope, SharingStarted.Eagerly, 1)

  val aiAccept: (AiAction) -> Unit = {
    viewModelScope.launch { aiActionStateFlow.emit(it) }
  }

  /**
   * 按会话类型 typeId 及是否为绘画获取分页的会话记录
   */
  private fun getConversationRecord(typeId: String, isPainting: Boolean) =
    pagingRepository.getConversationRecordList(typeId, isPainting)

  /**
   * 发送 Ai 问答
   */
  suspend fun sendAiMessage(req: AiMessageReq) = apiRepository.sendAiMessage(req)

  /**
   * 请求 Ai 生成图片，生成需要时间，生成完成或失败时返回
   * @return 相应 url；失败时为空字符串，错误码为 1000 时为 "1000"
   */
  suspend fun generatePicture(req: AiPictureReq): String {
    // 返回的 errorCode 为 1000 时，返回 "1000" 以便单独提示
    val generatePictureResp = apiRepository.generateAiPicture(req)

    /// 请求发送失败或者请求 id 为空，提示错误并返回
    val requestId = generatePictureResp.data
    // A missing or empty request id is handled the same as a failed response.
    if (generatePictureResp.isFail || requestId == null || requestId.isEmpty()) {
      ToastHelper.showShort(generatePictureResp.message.orEmpty())
      // Only code 1000 maps to "1000". Every other failure returns "".
      return if (generatePictureResp.code == 1000) "1000" else ""
    }

    // 10 s 后开始检查，之后每次检查间隔减少 1 s，最少 1 s
    var delayTime = 10 * 1000L
    delay(delayTime)

    var checkPictureResp = apiRepository.getAiPictureById(
      AiPictureCheckReq(requestId)
    )

    // 直到请求失败、无数据或 isFinished 为 true 时跳出循环
    while (!checkPictureResp.isFail && checkPictureResp.data?.isFinished == false) {
      // Waits go 10 s, then 9, 8, down to 1 s, and stay at 1 s. The checks therefore land at 10 s,
      // 19 s, 27 s and so on.
      if (delayTime > 1000L) delayTime -= 1000L
      delay(delayTime)
      checkPictureResp = apiRepository.getAiPictureById(AiPictureCheckReq(requestId))
    }
    // 有数据时返回 url，否则返回空字符串
    return checkPictureResp.data?.url ?: ""
  }

  /**
   * 下载图片到外部下载目录下进行保存
   */
  suspend fun downloadPicture(url: String) =
    apiRepository.downloadFile(url, PathUtils.getExternalDownloadsPath())

  suspend fun saveConversationRecord(record: ConversationRecord) {
    // The API takes a list, so the single record is wrapped in a one-element list.
    apiRepository.saveConversationRecord(listOf(record))
  }

  suspend fun deleteConversationRecord(id: Long) {
    apiRepository.deleteConversationRecord(id)
  }

  fun setSpeakerSpeed(speed: Float) {
    // The prefs write runs in `viewModelScope`, so this call returns before the value is stored.
    viewModelScope.launch {
      prefsRepository.setAiSpeakerSpeed(speed)
    }
  }
}
