package com.melnorel.dxrepository.data.network

import com.melnorel.dxrepository.data.model.Agreement
import com.melnorel.dxrepository.data.model.Coupon
import com.melnorel.dxrepository.data.model.order.Address
import com.melnorel.dxrepository.data.model.order.Fare
import com.melnorel.dxrepository.data.model.request.OrderServiceReq
import com.melnorel.dxrepository.data.model.talent.HotService
import com.melnorel.dxrepository.data.model.talent.Service
import com.melnorel.dxrepository.data.model.user.ImUserInfo
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.google.gson.reflect.TypeToken

/**
 * Every method passes its apiService request through apiCall.call, which returns an ApiResp. The
 * constructor is private, so code outside this class cannot create an instance.
 */
class ApiRepository private constructor(
    private val apiCall: ApiCall
) : ApiDataSource {
    override suspend fun getAgreement(id: Int): ApiResp<Agreement> = apiCall.call { apiCall.apiService.getAgreement(id) }

    override suspend fun getImUserInfo(id: String): ApiResp<ImUserInfo> = apiCall.call { apiCall.apiService.getImUserInfo(id) }

    /**
     * The result type is Void?, so the response carries no useful payload and only success or
     * failure matters.
     */
    override suspend fun reportADActivation(): ApiResp<Void?> = apiCall.call { apiCall.apiService.reportADActivation() }

    override suspend fun getHotServices(): ApiResp<List<HotService>> = apiCall.call { apiCall.apiService.getHotService() }

    override suspend fun getUserBalance(): ApiResp<Double> = apiCall.call { apiCall.apiService.getUserBalance() }

    override suspend fun getDefaultAddress(): ApiResp<Address> = apiCall.call { apiCall.apiService.getDefaultAddress() }

    override suspend fun getOrderService(req: OrderServiceReq): ApiResp<Service> = apiCall.call {
        // The request is converted to a body inside the call block, so this conversion is part of
        // each request. The TypeToken fixes the serialized type as OrderServiceReq.
        val reqBody = JsonHelper.json2Body(req, object : TypeToken<OrderServiceReq>() {}.type)
        apiCall.apiService.getOrderService(reqBody)
    }

    override suspend fun getOrderTip(serviceId: String): ApiResp<String> = apiCall.call { apiCall.apiService.getOrderTip(serviceId) }

    override suspend fun getOrderFare(talentId: String, addressId: String): ApiResp<Fare> = apiCall.call { apiCall.apiService.getOrderFare(talentId, addressId) }

    override suspend fun getOrderCoupon(amount: String, employId: String): ApiResp<List<Coupon>> = apiCall.call { apiCall.apiService.getOrderCoupon(amount, employId) }

    override suspend fun getOrderMaxAmountCoupon(amount: String, activityId: String): ApiResp<Coupon> = apiCall.call { apiCall.apiService.getOrderMaxAmountCoupon(activityId, amount) }
}
