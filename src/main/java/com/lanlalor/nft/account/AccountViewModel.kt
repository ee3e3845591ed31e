/*
 * Holds the account screen logic: a refresh pipeline fed by accept, avatar upload with a
 * server-side check, SMS code sending and login. Actions go through accept into a shared flow
 * collected in viewModelScope, where refreshes update user info only while logged in. sendSMSCode
 * reports its outcome through a Compose-observable timestamp that the UI can read.
 */
package com.lanlalor.nft.account

import android.net.Uri

import androidx.compose.runtime.mutableLongStateOf
import androidx.lifecycle.viewModelScope

import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.db.entity.user.Gender
import com.melnorel.dxrepository.data.db.entity.user.User
import com.melnorel.dxrepository.data.model.request.AiLoginReq
import com.melnorel.dxrepository.data.model.request.SmsCodeReq
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxrepository.viewmodel.BaseViewModel
import com.melnorel.dxui.util.ToastHelper

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class AccountViewModel @Inject constructor(
    accountRepository: AccountDataSource,
    private val apiRepository: ApiDataSource,
) : BaseViewModel(accountRepository) {

    /**
     * Starts at 0 and changes only after a send request finishes: the current time in milliseconds
     * on success, 1 on failure.
     */
    private val startSMSCodeCountdownTimeState = mutableLongStateOf(0)
    var startSMSCodeCountdownTime: Long
        private set(value) {
            startSMSCodeCountdownTimeState.longValue = value
        }
        get() = startSMSCodeCountdownTimeState.longValue

    /**
     * Launches a coroutine per action because emit suspends; the shared flow has no replay or
     * buffer, so an action emitted while nothing collects is lost.
     */
    val accept: (AccountAction) -> Unit

    init {
        // Actions passed to [accept] are emitted into this flow
        val actionStateFlow = MutableSharedFlow<AccountAction>()
        actionStateFlow.filterIsInstance<AccountAction.Refresh>()
            .onStart { emit(AccountAction.Refresh) }
            .onEach { if (isLogged()) accountRepository.updateUserInfo() }
            .launchIn(viewModelScope)

        accept = { action ->
            viewModelScope.launch {
                actionStateFlow.emit(action)
            }
        }
    }

    /**
     * Uploads first, then asks the server to check the returned url against the gender's flag;
     * returns the url only if both succeed, otherwise shows the failing response's message and
     * returns null.
     */
    suspend fun uploadAvatarImage(uri: Uri, gender: Gender): String? {
        val apiResp = apiRepository.uploadImage(uri)
        val url = apiResp.data
        if (apiResp.isFail || url.isNullOrEmpty()) {
            ToastHelper.showShort(apiResp.message.orEmpty())
            return null
        }
        val checkResp = apiRepository.checkAvatar(gender.flag, url)
        if (checkResp.isSuccess) {
            return url
        } else {
            ToastHelper.showShort(checkResp.message.orEmpty())
            return null
        }
    }

    suspend fun aiLogin(mobile: String, code: String): ApiResp<User> {
        return accountRepository.aiLogin(
            AiLoginReq(
                mobile = mobile,
                code = code
            )
        )
    }

    fun sendSMSCode(mobile: String) {
        viewModelScope.launch {
            val apiResp = apiRepository.sendSMSCode(SmsCodeReq(mobile))
            startSMSCodeCountdownTime = if (apiResp.isSuccess) System.currentTimeMillis() else 1
            if (apiResp.isFail) {
                ToastHelper.showShort(apiResp.message.orEmpty())
            }
        }
    }
}
