/*
 * Runs identity-card real-name verification. submit reports progress through callbacks and calls
 * idCardVerify. idCardVerify sends the name and number through apiRepository. On failure it toasts
 * the server message; on success it refreshes the stored account data. It returns whether the
 * request succeeded.
 */
package com.lanlalor.nft.realverify

import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.model.request.RealVerifyIdReq
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.viewmodel.BaseViewModel
import com.melnorel.dxui.util.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RealVerifyViewModel @Inject constructor(
    accountRepository: AccountDataSource,
    private val apiRepository: ApiDataSource
) : BaseViewModel(accountRepository) {

    suspend fun idCardVerify(idCardName: String?, idCardNum: String?): Boolean {
        val resp = apiRepository.idCardRealVerify(RealVerifyIdReq(idCardName, idCardNum))
        if (resp.isFail()) {
            // A null server message is shown as an empty toast, not skipped.
            ToastHelper.showShort(resp.message.orEmpty())
        } else {
            // 实名成功后，更新下userinfo
            accountRepository.updateUserInfo()
        }
        return resp.isSuccess()
    }

    /**
     * A refused verification has already been toasted by idCardVerify and ends in onEmpty; a
     * request that throws ends in onError.
     */
    suspend fun submit(
        name: String,
        code: String,
        onStart: () -> Unit,
        onError: (Throwable) -> Unit,
        onEmpty: () -> Unit,
        onSuccess: (String) -> Unit
    ) {
        // onStart runs outside runCatching, so an exception thrown by onStart reaches the caller
        // instead of onError.
        onStart()
        runCatching { idCardVerify(name, code) }
            .onSuccess { if (it) onSuccess("实名认证成功") else onEmpty() }
            .onFailure(onError)
    }
}
