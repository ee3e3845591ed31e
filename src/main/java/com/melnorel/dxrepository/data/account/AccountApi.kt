/*
 * Wraps the account-related network calls. Each suspend method hands apiCall.call a lambda that
 * calls a service held by the injected ApiCall, and returns the resulting ApiResp. Login and bind
 * requests are turned into a request body through JsonHelper with an explicit TypeToken type.
 * Other methods pass their request object or string straight to the service. Sign-out builds its
 * response locally.
 */
package com.melnorel.dxrepository.data.account

import com.melnorel.dxrepository.data.model.AccountInfo
import com.melnorel.dxrepository.data.model.UserInfo
import com.melnorel.dxrepository.data.model.request.AiLoginReq
import com.melnorel.dxrepository.data.model.request.ClientLoginReq
import com.melnorel.dxrepository.data.model.request.ModifyUserReq
import com.melnorel.dxrepository.data.model.upload.UploadResp
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxrepository.util.UploadFileHelper
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

/**
 * apiCall is internal and supplies the three services used here: accountService, fileService and
 * apiService.
 */
class AccountApi @Inject constructor(internal val apiCall: ApiCall) {


    internal suspend fun clientLogin(req: ClientLoginReq): ApiResp<AccountInfo> {
        // The TypeToken fixes ClientLoginReq as the type given to json2Body; bindMobile serializes
        // the same request type the same way.
        return apiCall.call {
            apiCall.accountService.clientLogin(
                JsonHelper.json2Body(req, object : TypeToken<ClientLoginReq>() {}.type)
            )
        }
    }


    internal suspend fun bindMobile(req: ClientLoginReq): ApiResp<AccountInfo> {
        return apiCall.call {
            apiCall.accountService.bindMobile(
                JsonHelper.json2Body(req, object : TypeToken<ClientLoginReq>() {}.type)
            )
        }
    }

    internal suspend fun oneKeyLogin(token: String): ApiResp<AccountInfo> {
        return apiCall.call {
            apiCall.accountService.oneKeyLogin(token)
        }
    }


    internal suspend fun modifyUserInfo(req: ModifyUserReq): ApiResp<Void> {
        return apiCall.call {
            apiCall.accountService.modifyUserInfo(req)
        }
    }

    /**
     * The file string and the file service go to UploadFileHelper, and the upload runs inside the
     * call lambda.
     */
    internal suspend fun uploadImageFile(file: String): ApiResp<UploadResp> {
        return apiCall.call {
            UploadFileHelper.uploadImageFile(file, apiCall.fileService)
        }
    }

    internal suspend fun getUserInfo(): ApiResp<UserInfo> {
        return apiCall.call {
            apiCall.accountService.getUserInfo()
        }
    }

    internal suspend fun wxLogin(code: String): ApiResp<AccountInfo> {
        return apiCall.call {
            apiCall.accountService.wxLogin(code)
        }
    }

    internal suspend fun aiLogin(req: AiLoginReq): ApiResp<AccountInfo> {
        return apiCall.call {
            apiCall.accountService.aiLogin(req)
        }
    }

    /**
     * Unlike the other methods, this goes through apiService rather than accountService.
     */
    internal suspend fun getAliTtsToken(): ApiResp<String> {
        return apiCall.call {
            apiCall.apiService.getAiAliTtsToken()
        }
    }

    /**
     * This method is not suspend and sends no request: it returns a new ApiResp with code set to
     * 0.
     */
    internal fun signOut(): ApiResp<Void> {
        return ApiResp<Void>().apply {
            code = 0
        }
    }


}
