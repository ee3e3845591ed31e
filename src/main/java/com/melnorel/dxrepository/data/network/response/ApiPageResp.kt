/*
 * Paged response whose data field is a Page holding the total count, items, item count, page
 * number and page size.
 */
package com.melnorel.dxrepository.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * # 分页 Resp
 *
 */
class ApiPageResp<Data> : ApiResp<ApiPageResp.Page<Data>>() {

    data class Page<Data>(
        var total: Long = 0,
        @SerializedName("list")
        var dataList: List<Data>,
        /** 当前页码中 [dataList] 的内容长度 */
        @SerializedName("size")
        var dataSize: Int = 0,
        /** 当前页是第几页 */
        @SerializedName("pageNum")
        var page: Int = 0,
        var pageSize: Int = 0
    ) {
        /** 判断是否还有下一页 */
        fun hasNextPage(): Boolean {
            // Example: total 25, page 2, pageSize 10 gives 25 > 20, so true; at page 3, 25 > 30 is
            // false.
            return total > page * pageSize
        }
    }
}
