/*
 * Loads orders page by page for Paging 3, using page numbers as keys starting at API_PAGE_INDEX.
 * Each load writes its page into the request, turns it into a body map, calls the order list
 * endpoint through ApiCall and maps the reply to a Page or an Error.
 */
package com.melnorel.dxrepository.data.network.paging.order

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnorel.dxrepository.data.model.order.Order
import com.melnorel.dxrepository.data.model.request.OrderListReq
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.data.network.paging.API_PAGE_INDEX
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import java.io.IOException

class OrderListPagingSource(private val apiCall: ApiCall, private val request: OrderListReq): PagingSource<Int, Order>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Order> {
        val page = params.key ?: API_PAGE_INDEX
        // The same request object is changed on every load, so the page it holds is whatever the
        // latest load set.
        request.page = page
        return try {
            val map = JsonHelper.json2Body(request, object : TypeToken<OrderListReq?>() {}.type)
            val resultResponse = apiCall.call { apiCall.apiService.getOrderList(map) }
            val list = resultResponse.data?.dataList ?: emptyList()
            // For page 3 with more pages to come, nextKey is 4. A null data field or no next page
            // stops appending.
            val nextKey = if (resultResponse.data?.hasNextPage() == true) page + 1 else null
            val prevKey = if (page == 1) null else page - 1
            if (resultResponse.isSuccess) LoadResult.Page(list, prevKey = prevKey, nextKey = nextKey) else LoadResult.Error(Throwable(resultResponse.message))
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh start again from API_PAGE_INDEX.
     */
    override fun getRefreshKey(state: PagingState<Int, Order>): Int? = null


}
