/*
 * Order-list request that extends PageReq with a mutable currentTimeStamp string.
 */
package com.melnorel.dxrepository.data.model.request

data class PostOrderListReq(
    var currentTimeStamp: String? = null,
) : PageReq()
