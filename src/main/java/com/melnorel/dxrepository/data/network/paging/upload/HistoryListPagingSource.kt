/*
 * Loads pages of media resource history from the network for Paging, keyed by page number. Each
 * load writes its page into the request object it holds, serializes that object to a JSON body and
 * calls the API. The previous and next keys come from the page number and the response.
 */
package com.melnorel.dxrepository.data.network.paging.upload

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnorel.dxrepository.data.model.request.MediaResourceReq
import com.melnorel.dxrepository.data.model.resource.MediaResource
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.data.network.paging.API_PAGE_INDEX
import com.google.gson.reflect.TypeToken
import java.io.IOException
import retrofit2.HttpException

class HistoryListPagingSource(
    private val apiCall: ApiCall, private val request: MediaResourceReq
) : PagingSource<Int, MediaResource>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaResource> {
        return try {

            // A null key, as on the first load, starts at API_PAGE_INDEX.
            val nextPage = params.key ?: API_PAGE_INDEX
            request.page = nextPage
            val param = JsonHelper.json2Body(request, object : TypeToken<MediaResourceReq>() {}.type)
            val resp = apiCall.call { apiCall.apiService.getMediaResourceHistoryList(param) }

            val data = resp.data?.dataList.orEmpty()
            // A next key exists only when the response reports another page, e.g. page 3 with more
            // gives 4.
            val nextKey = if (resp.data?.hasNextPage() == true) nextPage + 1 else null

            if (resp.isSuccess) {
                // Page 1 gets no previous key, while page 3 gets 2.
                LoadResult.Page(data, if (nextPage != 1) nextPage - 1 else null, nextKey)
            } else {
                LoadResult.Error(Throwable(resp.message))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * A null key here makes a refresh start again from API_PAGE_INDEX rather than near the current
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, MediaResource>): Int? =
        null

}
