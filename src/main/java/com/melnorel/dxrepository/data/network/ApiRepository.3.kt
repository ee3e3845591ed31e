package com.melnorel.dxrepository.data.network

import com.melnorel.dxrepository.data.model.AppVersion
import com.melnorel.dxrepository.data.model.ConfigInfo
import com.melnorel.dxrepository.data.model.OperationsInfo
import com.melnorel.dxrepository.data.model.RongIMToken
import com.melnorel.dxrepository.data.model.request.RealVerifyIdReq
import com.melnorel.dxrepository.data.model.talent.ServiceDetail
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.response.ApiResp

/**
 * The constructor is private, so only code inside this class can create an instance. Every method
 * passes its service request to apiCall.call instead of calling the service directly.
 */
class ApiRepository private constructor(private val apiCall: ApiCall) : ApiDataSource {

    /**
     * 获取融云token
     */
    override suspend fun getRongIMToken(
            userId: String, userName: String
    ): ApiResp<RongIMToken> {
        // This is the only request here that goes through accountService; all the others use
        // apiService.
        return apiCall.call { apiCall.accountService.getRongIMToken(userId, userName) }
    }

    override suspend fun getRealVerifyId(req: RealVerifyIdReq): ApiResp<String> {
        return apiCall.call { apiCall.apiService.getRealVerifyId(req) }
    }

    override suspend fun getRealVerifyResult(): ApiResp<Boolean> {
        return apiCall.call { apiCall.apiService.getRealVerifyResult() }
    }

    /**
     * 获取app 配置信息
     */
    override suspend fun getConfigInfoList(req: List<String>): ApiResp<List<ConfigInfo>> {
        return apiCall.call { apiCall.apiService.getConfigInfoList(req) }
    }

    /**
     * 获取首页礼包信息
     */
    override suspend fun getHomeGiftPack(userId: String): ApiResp<OperationsInfo> {
        return apiCall.call { apiCall.apiService.getHomeGiftPack(userId) }
    }

    override suspend fun checkHomeGiftReceived(): ApiResp<Boolean> {
        return apiCall.call { apiCall.apiService.checkHomeGiftReceived() }
    }

    /**
     * 设置订单语音地址
     */
    override suspend fun setOrderAudioUrl(orderId: String, orderNum: String, url: String): ApiResp<Void> {
        // ApiResp<Void> has no data, so callers can only read whether the request succeeded.
        return apiCall.call { apiCall.apiService.setOrderAudioUrl(orderId, orderNum, url) }
    }

    /**
     * 获取某个服务的提示
     */
    override suspend fun getServicePrompt(serviceId: String): ApiResp<String> {
        return apiCall.call { apiCall.apiService.getServicePrompt(serviceId) }
    }

    /**
     * 版本更新
     */
    override suspend fun checkAppVersion(): ApiResp<AppVersion> {
        return apiCall.call { apiCall.apiService.checkAppVersion() }
    }

    /**
     * 检查是否登陆
     */
    override suspend fun loginCheck(): ApiResp<Void> {
        // Like setOrderAudioUrl, this returns no data, only the outcome.
        return apiCall.call { apiCall.apiService.loginCheck() }
    }

    /**
     * 获取技能店服务详情
     */
    override suspend fun getTalentServiceDetail(id: Long): ApiResp<ServiceDetail> {
        return apiCall.call { apiCall.apiService.getTalentServiceDetail(id) }
    }

}
