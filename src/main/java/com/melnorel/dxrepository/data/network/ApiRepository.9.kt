package com.melnorel.dxrepository.data.network

import android.content.Context
import android.net.Uri
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxrepository.util.UploadFileHelper

/**
 * Each other method passes one apiService request through apiCall.call and returns its result
 * unchanged.
 */
class ApiRepository(
    private val context: Context,
    private val apiCall: ApiCall
) : ApiDataSource {
    override suspend fun checkUserNickname(nickname: String) = apiCall.call {
        apiCall.apiService.checkUserNickname(nickname)
    }

    /**
     * Callers get the uploaded image's url as data, not the server's whole upload result.
     */
    override suspend fun uploadImage(uri: Uri): ApiResp<String> {
        // The image is converted to a local file first; without it nothing is uploaded
        val path = UploadFileHelper.convertImageFile(context, uri)
            ?: return ApiResp<String>().apply { message = "上传图片失败" }
        val apiResp = apiCall.call {
            apiCall.apiService.uploadImage(path)
        }
        val url = apiResp.data?.url
        // A successful response with a null url also goes to the else branch, where data is never
        // assigned, so isSuccess alone does not promise a url.
        return if (apiResp.isSuccess && url != null) {
            ApiResp<String>(apiResp).also { r ->
                r.data = url
            }
        } else {
            ApiResp(apiResp)
        }
    }

    override suspend fun checkUserTicket() = apiCall.call {
        apiCall.apiService.checkUserTicket()
    }

    override suspend fun getTicketInfo() = apiCall.call {
        apiCall.apiService.getTicketInfo()
    }

    override suspend fun getUserGreet(gender: Int) = apiCall.call {
        apiCall.apiService.getUserGreet(gender)
    }

    override suspend fun checkMessageNotificationCount() = apiCall.call {
        apiCall.apiService.checkMessageNotificationCount()
    }

    override suspend fun checkHomeSetting() = apiCall.call {
        apiCall.apiService.checkHomeSetting()
    }

    override suspend fun getMomentPages() = apiCall.call {
        apiCall.apiService.getMomentPages()
    }

    override suspend fun checkAvatar(gender: Int, url: String) = apiCall.call {
        apiCall.apiService.checkAvatar(gender, url)
    }

    override suspend fun getVisitorRecordsCount() = apiCall.call {
        apiCall.apiService.getVisitorRecordsCount()
    }

    override suspend fun useFreeTimes(type: String) = apiCall.call {
        apiCall.apiService.useFreeTimes(type)
    }

    override suspend fun getAiAliTtsToken() = apiCall.call {
        apiCall.apiService.getAiAliTtsToken()
    }

}
