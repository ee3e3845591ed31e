/*
 * Gathers the main screen's state into flows that stay shared for the view model's lifetime. UI
 * actions passed to accept are emitted into one shared action stream. Refresh actions from that
 * stream drive a remote app version check. The user flow is mapped to the list of main pages, and
 * a preference flow says whether customer service is shown.
 */
package com.lanlalor.nft.main

import androidx.lifecycle.viewModelScope
import com.melnorel.dxrepository.Config
import com.melnorel.dxrepository.data.DataSource
import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.db.entity.user.User
import com.melnorel.dxrepository.data.model.AppVersion
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.data.prefs.PrefsDadaSource
import com.melnorel.dxrepository.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    accountRepository: AccountDataSource,
    private val dataRepository: DataSource,
    val apiRepository: ApiDataSource,
    private val prefsRepository: PrefsDadaSource,
) : BaseViewModel(accountRepository) {

    /**
     * With no replay and no buffer, emit suspends until every current subscriber takes the action,
     * and an action emitted with no subscriber is dropped.
     */
    private val actionStateFlow = MutableSharedFlow<MainAction>()

    /**
     * mapLatest cancels a running version check when a newer Refresh arrives; null results are
     * skipped and the last version replays to late collectors. Started eagerly so a Refresh sent
     * before the dialog collects is not lost.
     */
    val appVersion: Flow<AppVersion> = actionStateFlow.filterIsInstance<MainAction.Refresh>()
        .mapLatest { apiRepository.checkAppVersion().data }
        .filterNotNull()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * The list depends only on Config.isReview, so each user emission rebuilds the same list, and
     * the latest list replays to new collectors.
     */
    val mainPagesFlow: Flow<List<MainPage>> = userFlow.mapLatest { user ->
        userToMainPage(user)
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * distinctUntilChanged drops repeated equal values, so collectors see only real changes.
     */
    val showCustomerService: Flow<Boolean> = prefsRepository.getShowCustomerService().distinctUntilChanged()

    val accept: (MainAction) -> Unit = { uiAction ->
        viewModelScope.launch {
            // Launching keeps accept non-suspending for UI callers while emit waits for
            // subscribers.
            actionStateFlow.emit(uiAction)
        }
    }

    fun refreshUserInfo() {
        // Skips the account update when getUser() returns null.
        if (getUser() != null) {
            viewModelScope.launch {
                accountRepository.updateUserInfo()
            }
        }
    }

    private fun userToMainPage(user: User? = null): List<MainPage> {
        // Review mode shows two pages; otherwise five pages appear in this order.
        return if (Config.isReview) {
            listOf(MainPage.Home, MainPage.User)
        } else {
            listOf(
                MainPage.Video,
                MainPage.Home,
                MainPage.Creation,
                MainPage.Assistant,
                MainPage.User
            )
        }
    }

}
