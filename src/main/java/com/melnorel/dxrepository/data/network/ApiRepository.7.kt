package com.melnorel.dxrepository.data.network

import com.melnorel.dxrepository.data.model.request.RealVerifyIdReq
import com.melnorel.dxrepository.data.model.request.RechargeOrderReq
import com.melnorel.dxrepository.data.model.request.RechargePayReq
import com.melnorel.dxrepository.data.model.request.UnlockRightsReq
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.google.gson.reflect.TypeToken

/**
 * ApiDataSource implementation. Each request is passed to apiCall.call, which runs it
 * against the ApiService.
 */
internal class ApiRepository private constructor(
    private val apiCall: ApiCall
) : ApiDataSource {

    override suspend fun checkPostOrderTalentTakeOrder() = apiCall.call {
        apiCall.apiService.checkPostOrderTalentTakeOrder()
    }

    // ==================== 弹窗相关 ====================
    
    override suspend fun getHomeDialogList() = apiCall.call {
        apiCall.apiService.getHomeDialogList()
    }

    // ==================== 实名验证 ====================
    
    override suspend fun idCardRealVerify(req: RealVerifyIdReq) = apiCall.call {
        apiCall.apiService.idCardRealVerify(req)
    }

    override suspend fun getRightsInfo(type: String) = apiCall.call {
        apiCall.apiService.getRightsInfo(type)
    }

    /**
     * This sends the UnlockRightsReq object as it is, while unlockRightsByMember sends the same
     * request type as a map.
     */
    override suspend fun unlockRightsByPoints(req: UnlockRightsReq) = apiCall.call {
        apiCall.apiService.unlockRightsByPoints(req)
    }

    // The request is converted to a map body before it is sent
    override suspend fun unlockRightsByMember(req: UnlockRightsReq): ApiResp<Void> = apiCall.call {
        // An anonymous TypeToken subclass keeps the HashMap<String, Any> type argument at runtime,
        // which a plain class literal would lose to erasure.
        val type = object : TypeToken<HashMap<String, Any>>() {}.type
        // The conversion runs inside the apiCall.call block, so it happens only when that block is
        // invoked.
        val map = JsonHelper.json2Body(req, type)
        // The service method takes the map, not the request object.
        apiCall.apiService.unlockRightsByMember(map)
    }

    // ==================== 充值相关 ====================
    
    override suspend fun getRechargeInfo() = apiCall.call {
        apiCall.apiService.getRechargeInfo()
    }

    override suspend fun rechargeOrder(req: RechargeOrderReq) = apiCall.call {
        apiCall.apiService.rechargeOrder(req)
    }

    override suspend fun rechargePay(req: RechargePayReq) = apiCall.call {
        apiCall.apiService.rechargePay(req)
    }

    override suspend fun checkRechargePayResult(id: String) = apiCall.call {
        apiCall.apiService.checkRechargePayResult(id)
    }

    override suspend fun getMemberInfo() = apiCall.call {
        apiCall.apiService.getMemberInfo()
    }
}
