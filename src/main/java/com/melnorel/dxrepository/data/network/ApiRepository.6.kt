package com.melnorel.dxrepository.data.network

import com.melnorel.dxrepository.data.model.PayOrder
import com.melnorel.dxrepository.data.model.PayResult
import com.melnorel.dxrepository.data.model.order.OrderTalent
import com.melnorel.dxrepository.data.model.order.PostOrder
import com.melnorel.dxrepository.data.model.request.PayOrderReq
import com.melnorel.dxrepository.data.model.request.PostConfirmReq
import com.melnorel.dxrepository.data.model.request.TalentStarReq
import com.melnorel.dxrepository.data.model.talent.Talent
import com.melnorel.dxrepository.data.model.talent.TalentBubble
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.response.ApiResp

// Each function forwards its arguments to the matching request on the API service
// through the shared call helper and returns the wrapped response.
class ApiRepository(
    private val apiCall: ApiCall
) : ApiDataSource {

    // 检查发单信息
    override suspend fun checkPostOrder(): ApiResp<PostOrder> = apiCall.call { apiCall.apiService.checkPostOrder() }

    // 获取发单匹配技师列表
    override suspend fun getPostOrderTalentList(orderId: String): ApiResp<List<OrderTalent>> =
        apiCall.call { apiCall.apiService.getPostOrderTalentList(orderId) }

    // 取消发布的订单
    override suspend fun cancelPostOrder(orderId: String): ApiResp<Void> =
        apiCall.call { apiCall.apiService.cancelPostOrder(orderId) }

    // 获取发单匹配技师
    override suspend fun getPostOrderTalent(talentId: String, req: TalentStarReq): ApiResp<Talent> =
        apiCall.call { apiCall.apiService.getPostOrderTalent(talentId, req) }

    // 获取技师气泡
    override suspend fun getTalentBubbleList(): ApiResp<List<TalentBubble>> =
        apiCall.call { apiCall.apiService.getTalentBubbleList() }

    // 获取在线技师数量
    override suspend fun getPostOnlineTalentQuantity(): ApiResp<Int> =
        apiCall.call { apiCall.apiService.getPostOnlineTalentQuantity() }

    // 获取订单是否可以发单
    override suspend fun checkEnablePostOrder(): ApiResp<Boolean> =
        apiCall.call { apiCall.apiService.checkEnablePostOrder() }

    // 用户确认订单
    override suspend fun postOrderConfirm(req: PostConfirmReq): ApiResp<String> =
        apiCall.call { apiCall.apiService.postOrderConfirm(req) }

    // 发单支付
    override suspend fun getPostPayOrder(req: PayOrderReq): ApiResp<PayOrder> =
        apiCall.call { apiCall.apiService.getPostPayOrder(req) }

    // 发单支付结果查询
    override suspend fun checkPostOrderPayResult(id: String): ApiResp<PayResult> =
        apiCall.call { apiCall.apiService.checkPostOrderPayResult(id) }

    // 获取发单技师数量
    override suspend fun getPostOrderTalentQuantity(orderId: String): ApiResp<Int> =
        apiCall.call { apiCall.apiService.getPostOrderTalentQuantity(orderId) }

}
