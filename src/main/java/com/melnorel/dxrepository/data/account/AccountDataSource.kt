/*
 * Defines the account contract. It exposes the current token, account and user as plain properties
 * and their changes as state and shared flows. Its suspend operations modify, refresh or log in,
 * and most of them return ApiResp results.
 */
package com.melnorel.dxrepository.data.account

import android.net.Uri
import com.melnorel.dxrepository.data.db.entity.user.Account
import com.melnorel.dxrepository.data.db.entity.user.User
import com.melnorel.dxrepository.data.model.request.AiLoginReq
import com.melnorel.dxrepository.data.model.request.ModifyUserReq
import com.melnorel.dxrepository.data.network.response.ApiResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface AccountDataSource {
    val token: String?
    val isToLogin: StateFlow<Boolean>
    /**
     * accountFlow and userFlow carry nullable values, so null can be emitted, while account and
     * user give the current values without collecting a flow.
     */
    val accountFlow: SharedFlow<Account?>
    val userFlow: SharedFlow<User?>
    val logoutAccount: Flow<Account>

    val account: Account?
    val user: User?

    fun isLogged(): Boolean

    suspend fun modifyUserInfo(req: ModifyUserReq): ApiResp<Void>

    suspend fun modifyUserAvatar(uri: Uri): ApiResp<String>

    suspend fun updateUserInfo()

    suspend fun updateFreeCount()

    suspend fun updateAliTtsToken(): ApiResp<String>

    suspend fun tokenInvalid(): Boolean

    suspend fun aiLogin(req: AiLoginReq): ApiResp<User>

    /** 微信登录: exchanges the SendAuth code and keeps the account as aiLogin does. */
    suspend fun wxLogin(code: String): ApiResp<User>
}
