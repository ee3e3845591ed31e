/*
 * Passes account and user state from an AccountDataSource through to the view models that extend
 * this class. It forwards the data source's flows and current values. Each status check treats a
 * missing account or user as false. The free-count update runs in viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
package com.melnorel.dxrepository.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.db.entity.user.Account
import com.melnorel.dxrepository.data.db.entity.user.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

open class BaseViewModel(
    val accountRepository: AccountDataSource
) : ViewModel() {

    /**
     * The three flows are read once, when the view model is built. The account property and
     * getUser() read the data source again on every call.
     */
    val accountFlow: Flow<Account?> = accountRepository.accountFlow

    val account: Account?
        get() = accountRepository.account

    val userFlow: Flow<User?> = accountRepository.userFlow

    val logoutAccount: Flow<Account> = accountRepository.logoutAccount

    fun getUser(): User? = accountRepository.user

    fun isLogged(): Boolean {
        return account?.isLogged() ?: false
    }

    fun isFreeUseAi(): Boolean {
        return account?.isFreeUse() ?: false
    }

    fun isUnlockedMember(): Boolean {
        return accountRepository.user?.isUnlockedMember() ?: false
    }

    fun isRealPerson(): Boolean {
        return accountRepository.user?.isRealPerson ?: false
    }

    fun updateAccountFreeCount() {
        viewModelScope.launch { accountRepository.updateFreeCount() }
    }
}
