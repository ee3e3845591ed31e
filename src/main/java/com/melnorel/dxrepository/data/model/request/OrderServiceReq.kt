package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * 根据服务下单请求
 */
data class OrderServiceReq(
        //达人id
        val talentId: String? = null,
        //服务id
        @SerializedName("sysTalentServiceId")
        val serviceId: String? = null,
        //地址id
        @SerializedName("memberAddressId")
        val addressId: String? = null,
        //购买个数
        val count: Int = 0
)
