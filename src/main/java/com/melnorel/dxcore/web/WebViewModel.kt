/*
 * Builds the state behind a web page: URLs sent through accept are paired with the current account
 * to make a TokenUrl holding the token as JSON, and the latest device location is kept for
 * serializing on demand. Other calls go to the repositories, and the fire-and-forget ones run in
 * viewModelScope.
 */
package com.melnorel.dxcore.web

import androidx.lifecycle.viewModelScope
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxcore.model.Token
import com.melnorel.dxcore.model.TokenUrl
import com.melnorel.dxrepository.data.DataSource
import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.db.entity.Location
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.viewmodel.BaseViewModel
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class WebViewModel @Inject constructor(
    accountRepository: AccountDataSource,
    val apiRepository: ApiDataSource,
    private val dataRepository: DataSource,
    val globalAction: GlobalAction
) : BaseViewModel(accountRepository) {

    val accept: (String) -> Unit
    /**
     * This has no replay, so a URL emitted with no collector would be dropped. The eager shareIn
     * below starts collecting when the view model is built.
     */
    private val actionStateFlow = MutableSharedFlow<String>()

    var handelAliPayResult: Boolean = false

    /**
     * combine waits until both a URL and an account have arrived. After that, a change to either
     * one rebuilds the TokenUrl, and mapLatest cancels any rebuild still running. The replay of 1
     * gives late collectors the latest TokenUrl.
     */
    val tokenUrlFlow: Flow<TokenUrl> = combine(
        actionStateFlow.distinctUntilChanged(),
        accountRepository.accountFlow.distinctUntilChanged()
    ) { url, account ->
        url to account
    }.mapLatest { (url, account) ->
        val token =
            if (account == null || !account.isLogged()) Token.emptyToken else Token(
                account.token
            )
        val gson = JsonHelper.buildApiGson()
        // If serialization fails, the token string is null instead of the shared flow ending.
        val tokenStr = try {
            gson.toJson(token, Token::class.java)
        } catch (e: Throwable) {
            null
        }
        TokenUrl(url, tokenStr, token.token)
    }.distinctUntilChanged().shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    suspend fun tokenInvalid() = accountRepository.tokenInvalid()

    /**
     * This holds Location.zero until the repository gives a non-null location. Later nulls are
     * skipped, so the last real location stays.
     */
    private val locationFlow = dataRepository.getLocationFlow().filterNotNull()
        .distinctUntilChanged()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Location.zero
        )

    fun getLocationJson(failed: () -> Unit): String {
        val location = locationFlow.value
        // At Location.zero the callback runs, but the zero location is still serialized. Only a
        // null from toJson gives "noPerms".
        if (location == Location.zero) {
            failed.invoke()
        }
        val locationJson = JsonHelper.toJson(location, object : TypeToken<Location>() {}.type)
        return locationJson ?: "noPerms"
    }

    suspend fun downloadShareImg(fileUrl: String) = apiRepository.downloadFile(fileUrl)

    suspend fun downloadShareImg(suffix: String, inputStream: InputStream) =
        apiRepository.downloadPicture(suffix, inputStream)

    suspend fun downloadVideo(fileUrl: String) = apiRepository.downloadVideo(fileUrl)

    fun clearAiUserData() {
        viewModelScope.launch {
            apiRepository.clearAllConversationRecord()
        }
    }

    fun updateUserInfo() {
        viewModelScope.launch {
            accountRepository.updateUserInfo()
        }
    }

    init {
        // accept is assigned after the flows above exist, so every URL goes into a flow that is
        // already being collected.
        accept = { url ->
            viewModelScope.launch {
                actionStateFlow.emit(url)
            }
        }
    }
}
