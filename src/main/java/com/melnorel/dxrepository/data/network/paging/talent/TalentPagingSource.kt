/*
 * Loads pages of Talent items for the Paging library from getHomeTalentList through
 * apiCall.pageCall. It sends request, an object taken once per source from req.copy(), after
 * setting its page and pageTime before each call. The response becomes a Page keyed by page number
 * or an Error, and paging forward also depends on the ticket in req.
 */
package com.melnorel.dxrepository.data.network.paging.talent

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnorel.dxrepository.data.model.request.TalentReq
import com.melnorel.dxrepository.data.model.talent.Talent
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.paging.API_PAGE_INDEX
import retrofit2.HttpException
import java.io.IOException

class TalentPagingSource(private val apiCall: ApiCall, private val req: TalentReq) : PagingSource<Int, Talent>() {
    /**
     * Writes to page and pageTime go to this object and not to req, which is read only for its
     * ticket.
     */
    private val request = req.copy()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Talent> {
        val page = params.key ?: API_PAGE_INDEX
        request.page = page
        // Only the first page sets a new pageTime, so later pages send again the timestamp taken
        // at page 1.
        if (page == 1){
            request.pageTime = System.currentTimeMillis()
        }

        return try {
            val response = apiCall.pageCall { apiCall.apiService.getHomeTalentList(request) }
            val dataList = response.data?.dataList.orEmpty()
            // Further pages are only requested when the original request carries a ticket
            val hasNextPage = !req.ticket.isNullOrEmpty() && response.data?.hasNextPage() == true
            val nextKey = if (hasNextPage) page + 1 else null
            // Page 1 has no previous key, and page 2 gets 1.
            val prevKey = if (page != 1) page - 1 else null

            if (response.isSuccess) {
                LoadResult.Page(dataList, prevKey, nextKey)
            } else {
                LoadResult.Error(Throwable(response.message))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * Null makes every refresh start again from API_PAGE_INDEX.
     */
    override fun getRefreshKey(state: PagingState<Int, Talent>): Int? {
        return null
    }
}
