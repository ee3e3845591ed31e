/*
 * Loads the moment-management list for the Paging library, one numbered page at a time. Each load
 * builds a fresh PageReq for the requested page and sends it through ApiCall.pageCall. The
 * response becomes a Page with neighbouring keys, or an Error when it is unsuccessful or the call
 * throws.
 */
package com.melnorel.dxrepository.data.network.paging.moment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnorel.dxrepository.data.model.request.PageReq
import com.melnorel.dxrepository.data.model.talent.Moment
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.paging.API_PAGE_INDEX
import retrofit2.HttpException
import java.io.IOException

class MomentManagePagingSource(
    private val apiCall: ApiCall,
) : PagingSource<Int, Moment>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Moment> {
        // A null key, as on the first load or a refresh, falls back to API_PAGE_INDEX.
        val nextPage = params.key ?: API_PAGE_INDEX
        return try {
            val req = PageReq().apply {
                page = nextPage
            }
            val apiResp = apiCall.pageCall {
                apiCall.apiService.getMomentManageList(req)
            }
            val posts = apiResp.data?.dataList ?: listOf()
            // Forward paging ends when the response has no data or hasNextPage() is false;
            // otherwise page 3 yields nextKey 4.
            val nextKey =
                if (apiResp.data != null && apiResp.data!!.hasNextPage()) nextPage + 1 else null

            // Backward paging stops only at page 1, so page 3 yields prevKey 2.
            val prevKey = if (nextPage != 1) nextPage - 1 else null
            //返回分页结果
            if (apiResp.isSuccess) LoadResult.Page(
                data = posts,
                prevKey = prevKey,
                nextKey = nextKey
            )
            else LoadResult.Error(Throwable(apiResp.message))
        } catch (exception: IOException) { // IOException for network failures.
            LoadResult.Error(exception)
        } catch (exception: HttpException) { // HttpException for any non-2xx HTTP status codes.
            LoadResult.Error(exception)
        }
    }

    /**
     * Returning null makes the refresh load with a null key, which load turns into API_PAGE_INDEX.
     */
    override fun getRefreshKey(state: PagingState<Int, Moment>): Int? {
        // Refresh always starts again from the first page.
        return null
    }
}
