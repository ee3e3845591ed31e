/*
 * Loads pages of Talent search results for the Paging library by writing the page into req and
 * calling getHomeTalentList through apiCall.pageCall. The response becomes a Page keyed by page
 * number or an Error. A null or empty query gives an empty page without any call.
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

class SearchTalentPagingSource(private val apiCall: ApiCall, private val req: TalentReq) : PagingSource<Int, Talent>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Talent> {
        val page = params.key ?: API_PAGE_INDEX
        req.page = page
        // pageTime is set only when page 1 loads, and later pages send the value kept from that
        // load.
        if (page == 1){
            req.pageTime = System.currentTimeMillis()
        }

        return try {
            // No request is sent here, and an empty page with both keys null ends paging, although
            // req.page has already been changed.
            if (req.query.isNullOrEmpty()){
                return LoadResult.Page(emptyList(), null, null)
            }
            val response = apiCall.pageCall { apiCall.apiService.getHomeTalentList(req) }
            val dataList = response.data?.dataList.orEmpty()
            // Null data counts as no next page, so nextKey becomes null and appending stops.
            val hasNextPage = response.data?.hasNextPage() == true
            val nextKey = if (hasNextPage) page + 1 else null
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
     * Null sends every refresh back to API_PAGE_INDEX.
     */
    override fun getRefreshKey(state: PagingState<Int, Talent>): Int? {
        return null
    }
}
