/*
 * Loads moments for the Paging library page by page, either for one talent or unfiltered. The
 * source keeps one TalentMomentReq for its whole life and writes the requested page into it before
 * each call. The talentId chooses the endpoint, and the response becomes a Page with neighbouring
 * keys or an Error.
 */
package com.melnorel.dxrepository.data.network.paging.moment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnorel.dxrepository.data.model.request.TalentMomentReq
import com.melnorel.dxrepository.data.model.talent.Moment
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.paging.API_PAGE_INDEX
import retrofit2.HttpException
import java.io.IOException

class TalentMomentPagingSource(
    private val apiCall: ApiCall,
    private val req: TalentMomentReq,
) : PagingSource<Int, Moment>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Moment> {
        val nextPage = params.key ?: API_PAGE_INDEX
        // The shared request is changed in place and outside the try block, so afterwards it holds
        // the last page requested.
        req.page = nextPage
        return try {
            val apiResp = apiCall.call {
                // A null or empty talentId selects the general moment list instead of that
                // talent's list.
                if (!req.talentId.isNullOrEmpty()) {
                    apiCall.apiService.getTalentMomentList(req)
                } else {
                    apiCall.apiService.getMomentList(req)
                }
            }
            val posts = apiResp.data?.dataList ?: listOf()
            val nextKey =
                if (apiResp.data != null && apiResp.data!!.hasNextPage()) nextPage + 1 else null

            // Example: key 1 gives prevKey null, while key 4 gives prevKey 3, and nextKey 5 only
            // if hasNextPage() is true.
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
     * A null refresh key makes the next load fall back to API_PAGE_INDEX, which overwrites
     * req.page.
     */
    override fun getRefreshKey(state: PagingState<Int, Moment>): Int? {
        // Refresh always starts again from the first page.
        return null
    }
}
