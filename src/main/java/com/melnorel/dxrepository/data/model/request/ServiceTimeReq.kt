package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

// 服务人员id
// 所需要的服务项目id
// 服务时间
data class ServiceTimeReq(
    val talentId : String? = null,
    val talentServiceId : String? = null,
    val serviceTime : String? = null,
    @SerializedName("memberAddressId")
    val addressId: String? = null,
    val count: Int = 0
)
