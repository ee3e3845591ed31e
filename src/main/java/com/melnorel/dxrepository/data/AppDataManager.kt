package com.melnorel.dxrepository.data

import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.data.prefs.PrefsDadaSource

import javax.inject.Inject

/**
 * Implements DataManager by exposing the account, API and preferences sources it receives through
 * injection, adding no logic of its own.
 */
class AppDataManager @Inject constructor(
    override val accountRepository: AccountDataSource,
    override val apiRepository: ApiDataSource,
    override val prefsRepository: PrefsDadaSource,

    ) : DataManager
