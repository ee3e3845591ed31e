/*
 * Location query request that also carries the paging fields it inherits from PageReq.
 */
package com.melnorel.dxrepository.data.model.request

data class AddressQueryReq(
    val location:String
):PageReq()
