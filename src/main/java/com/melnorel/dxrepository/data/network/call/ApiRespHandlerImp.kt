/*
 * Handles an expired token by clearing local login state: it deletes the stored account record and
 * then the user record through AccountDao, one suspending call after the other.
 */
package com.melnorel.dxrepository.data.network.call

import android.content.Context
import com.melnorel.dxrepository.data.db.dao.AccountDao
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ApiRespHandlerImp @Inject constructor(
    @ApplicationContext private val context: Context,
    private val accountDao: AccountDao
): ApiRespHandler {

    override suspend fun onTokenInvalid(url: String?) {
        accountDao.deleteAccount()
        accountDao.deleteUser()
    }
}
