/*
 * Holds splash-screen state for Compose: a flag kept in Compose state and a flow that pairs the
 * first-launch preference with the current account. Consumers collect accountState, and
 * makeFirstLaunched writes the preference from viewModelScope.
 */
package com.lanlalor.nft.splash

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.prefs.PrefsDadaSource
import com.melnorel.dxrepository.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SplashViewModel @Inject constructor(
    accountRepository: AccountDataSource,
    private val prefsRepository: PrefsDadaSource,
) : BaseViewModel(accountRepository) {
    /**
     * Compose state, so composables that read enableSplashScreen recompose when it changes; it
     * starts false.
     */
    private val _enableSplashScreen = mutableStateOf(false)
    var enableSplashScreen: Boolean
        get() = _enableSplashScreen.value
        set(value) {
            _enableSplashScreen.value = value
        }

    /**
     * combine waits until both flows have emitted, then emits again on each new value from either;
     * AccountState gets the account first and the first-launch flag second.
     */
    val accountState: Flow<AccountState> =
        prefsRepository.isFirstLaunch()
            .combine(accountRepository.accountFlow) { isFirstLaunch, account ->
                isFirstLaunch to account
            }.map {
                AccountState(it.second, it.first)
            }

    fun makeFirstLaunched() {
        viewModelScope.launch {
            prefsRepository.makeFirstLaunched()
        }
    }
}
