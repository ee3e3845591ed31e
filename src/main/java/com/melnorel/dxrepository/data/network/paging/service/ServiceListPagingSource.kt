/*
 * Loads pages of Service items for the Paging library. Each load writes the page number into req,
 * turns req into a request body with JsonHelper and fetches it with getDiscoverPostOrderList
 * inside apiCall.pageCall. A successful response becomes a Page with neighbouring keys, and a
 * failed response or an IOException or HttpException becomes an Error.
 */
package com.melnorel.dxrepository.data.network.paging.service

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnorel.dxrepository.data.model.request.PostOrderListReq
import com.melnorel.dxrepository.data.model.talent.Service
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.data.network.paging.API_PAGE_INDEX
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import java.io.IOException

class ServiceListPagingSource(
    private val apiCall: ApiCall,
    private val req: PostOrderListReq
) : PagingSource<Int, Service>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Service> {
        val page = params.key ?: API_PAGE_INDEX
        // req is the caller's object and is changed in place, and the page must be set before
        // serialization so that the body carries it.
        req.page = page
        return try {
            val requestMap = JsonHelper.json2Body(req, object : TypeToken<PostOrderListReq>() {}.type)
            val response = apiCall.pageCall {
                apiCall.apiService.getDiscoverPostOrderList(requestMap)
            }
            val dataList = response.data?.dataList.orEmpty()
            // Null data and a false hasNextPage both give false, so for example page 3 then gets a
            // null nextKey and appending stops.
            val hasNextPage = response.data?.hasNextPage() == true
            val nextKey = if (hasNextPage) page + 1 else null
            // Page 1 gets no previous key, and page 3 gets 2.
            val prevKey = if (page != 1) page - 1 else null

            if (response.isSuccess){
                LoadResult.Page(dataList, prevKey, nextKey)
            }else{
                LoadResult.Error(Throwable(response.message))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh start again from API_PAGE_INDEX rather than near the
     * current position.
     */
    override fun getRefreshKey(state: PagingState<Int, Service>): Int? {
        return null
    }
}
