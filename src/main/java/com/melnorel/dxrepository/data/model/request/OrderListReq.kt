/*
 * Request for a paged order list, extending PageReq with optional user and state filters.
 */
package com.melnorel.dxrepository.data.model.request

data class OrderListReq(
    val userId: String? = null,
    val orderState: String? = null
) : PageReq() {


    /**
     * All has a null id, unlike the other filters, which carry string ids.
     */
    enum class State(val id: String?) {
        All(null),//全部
        Unpaid("unpaid"),//待付款
        PendingService("pending_service"),//待服务
        InService("in_service"),//服务中
        Finished("finished"),//已结束
        Canceled("canceled")//已取消
    }
}
