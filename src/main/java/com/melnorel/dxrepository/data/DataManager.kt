package com.melnorel.dxrepository.data

import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.data.prefs.PrefsDadaSource

/**
 * Groups the API, account and preferences data sources behind one contract, so callers depend on a
 * single injected handle.
 */
interface DataManager {

    val apiRepository: ApiDataSource

    val accountRepository: AccountDataSource

    val prefsRepository: PrefsDadaSource

}
