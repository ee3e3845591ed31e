/*
 * Pages synthesis tasks from the API. Each load writes its page number into the shared request,
 * serializes the request to a body and maps the response to a Page or an Error. When isEmpty is
 * true, it returns one empty page with no keys and never calls the network.
 */
package com.melnorel.dxrepository.data.network.paging.ai

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.melnorel.dxrepository.data.model.ai.SynthesisTask
import com.melnorel.dxrepository.data.model.request.SynthesisListReq
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.data.network.paging.API_PAGE_INDEX
import com.google.gson.reflect.TypeToken

import java.io.IOException

import retrofit2.HttpException

class SynthesisListPagingSource(
    private val apiCall: ApiCall,
    private val request: SynthesisListReq,
    private val isEmpty: Boolean,
) : PagingSource<Int, SynthesisTask>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SynthesisTask> {
        val page = params.key ?: API_PAGE_INDEX
        // The same request object serves every load, so each load overwrites its page here, and
        // this must happen before json2Body reads it.
        request.page = page
        return try {
            if (isEmpty) {
                // With null prev and next keys, paging ends in both directions after this single
                // empty page.
                return LoadResult.Page(
                    data = emptyList(), prevKey = null, nextKey = null
                )
            }
            val type = object : TypeToken<SynthesisListReq>() {}.type
            val requestMap = JsonHelper.json2Body(request, type)
            val pageResp = apiCall.call {
                apiCall.apiService.getSynthesisTaskList(requestMap)
            }
            val list = pageResp.data?.dataList ?: listOf()
            // Page 2 with more data gives nextKey 3 and prevKey 1, and page 1 gets no prevKey.
            val nextPageNumber: Int? = if (pageResp.data?.hasNextPage() == true) page + 1 else null
            if (pageResp.isSuccess) {
                LoadResult.Page(
                    data = list, prevKey = if (page != 1) page - 1 else null, nextKey = nextPageNumber
                )
            } else {
                LoadResult.Error(Throwable(pageResp.message))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key makes each refresh start again from API_PAGE_INDEX.
     */
    override fun getRefreshKey(state: PagingState<Int, SynthesisTask>): Int? = null
}
