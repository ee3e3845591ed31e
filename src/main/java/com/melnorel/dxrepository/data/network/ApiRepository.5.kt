package com.melnorel.dxrepository.data.network

import com.melnorel.dxrepository.data.model.AddressInfo
import com.melnorel.dxrepository.data.model.Article
import com.melnorel.dxrepository.data.model.PartyTime
import com.melnorel.dxrepository.data.model.PayOrder
import com.melnorel.dxrepository.data.model.PayResult
import com.melnorel.dxrepository.data.model.order.Address
import com.melnorel.dxrepository.data.model.order.ServiceTime
import com.melnorel.dxrepository.data.model.request.AddressQueryReq
import com.melnorel.dxrepository.data.model.request.CreateAddressReq
import com.melnorel.dxrepository.data.model.request.OrderReq
import com.melnorel.dxrepository.data.model.request.PostOrderReq
import com.melnorel.dxrepository.data.model.request.RenewOrderReq
import com.melnorel.dxrepository.data.model.request.ServiceTimeReq
import com.melnorel.dxrepository.data.model.talent.OrdersState
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.google.gson.reflect.TypeToken

/**
 * Every endpoint goes through apiCall.call, so each result comes back as an ApiResp. The
 * constructor is private, so code outside this class cannot create an instance with it.
 */
class ApiRepository private constructor(private val apiCall: ApiCall) : ApiDataSource {

    override suspend fun getTalentServiceTime(req: ServiceTimeReq): ApiResp<List<ServiceTime>> = apiCall.call {
        // The request is sent as a field map built from its JSON form
        val map = JsonHelper.json2Body(req, object : TypeToken<ServiceTimeReq>() {}.type)
        apiCall.apiService.getTalentServiceTime(map)
    }

    override suspend fun checkTalentOrdersState(talentId: String, serviceId: String): ApiResp<OrdersState> = apiCall.call {
        apiCall.apiService.checkTalentOrdersState(talentId, serviceId)
    }

    override suspend fun reportServiceOrder(req: OrderReq): ApiResp<String> = apiCall.call {
        // Unlike the two map-based lookups, order, address and renew requests hand the request
        // object itself to the service.
        apiCall.apiService.reportServiceOrder(req)
    }

    override suspend fun getAddressListByLatLng(req: AddressQueryReq): ApiResp<List<AddressInfo>> = apiCall.call {
        // This uses the same map conversion as the service-time query, so both lookups send their
        // fields the same way.
        val map = JsonHelper.json2Body(req, object : TypeToken<AddressQueryReq>() {}.type)
        apiCall.apiService.getAddressListByLatLng(map)
    }

    override suspend fun createNewAddress(req: CreateAddressReq): ApiResp<Address> = apiCall.call {
        apiCall.apiService.createNewAddress(req)
    }

    override suspend fun getPayOrder(id: String, mixedPaymentFlag: Int, payType: String): ApiResp<PayOrder> = apiCall.call {
        apiCall.apiService.getPayOrder(id, mixedPaymentFlag, payType)
    }

    override suspend fun checkOrderPayResult(id: String): ApiResp<PayResult> = apiCall.call {
        apiCall.apiService.checkOrderPayResult(id)
    }

    override suspend fun reportRenewServiceOrder(req: RenewOrderReq): ApiResp<String> = apiCall.call {
        apiCall.apiService.reportRenewServiceOrder(req)
    }

    override suspend fun getArticle(id: String): ApiResp<Article> = apiCall.call {
        apiCall.apiService.getArticle(id)
    }

    override suspend fun getPostOrderServiceTime(): ApiResp<List<PartyTime>> = apiCall.call {
        apiCall.apiService.getPostOrderServiceTime()
    }

    override suspend fun reportPostOrder(req: PostOrderReq): ApiResp<String> = apiCall.call {
        apiCall.apiService.reportPostOrder(req)
    }

}
