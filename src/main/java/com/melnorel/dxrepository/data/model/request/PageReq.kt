package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName
import com.melnorel.dxrepository.data.network.paging.API_PAGE_INDEX
import com.melnorel.dxrepository.data.network.paging.NETWORK_PAGE_SIZE

/** Paging fields of a list request: current is the page number and size is the page length. */
open class PageReq(
    @SerializedName("current")
    var page: Int = API_PAGE_INDEX,
    var size: Int = NETWORK_PAGE_SIZE,
)
