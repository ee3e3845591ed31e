/*
 * Loads one talent's services from the API page by page for the Paging library, and turns each
 * page response into either a Page or an Error result.
 */
package com.melnorel.dxrepository.data.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.melnorel.dxrepository.data.model.talent.Service
import com.melnorel.dxrepository.data.network.call.ApiCall

import java.io.IOException

import retrofit2.HttpException

class TalentServicePagingSource(
    private val apiCall: ApiCall,
    private val talentId: String
) : PagingSource<Int, Service>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Service> {
        // A null key, as on the first load or a refresh, starts from API_PAGE_INDEX.
        val page = params.key ?: API_PAGE_INDEX
        return try {
            val pageResp = apiCall.pageCall {
                apiCall.apiService.getTalentServiceList(talentId, page)
            }
            val list = pageResp.data?.dataList ?: emptyList()
            // Page 3 with more data gives nextKey 4 and prevKey 2, and a null nextKey stops
            // appending.
            val nextPageNumber: Int? = if (pageResp.data?.hasNextPage() == true) page + 1 else null
            if (pageResp.isSuccess) {
                LoadResult.Page(
                    data = list,
                    prevKey = if (page != 1) page - 1 else null,
                    nextKey = nextPageNumber
                )
            } else {
                // An unsuccessful response becomes an error carrying the server message, even if a
                // list was parsed.
                LoadResult.Error(Throwable(pageResp.message))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key makes every refresh restart from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Service>): Int? = null

}
