/*
 * Fills the local Room table of hot services from the network for Paging 3. Only a refresh calls
 * the hot service endpoint, so the whole list arrives in one request. Prepend and append report
 * the end of the list at once. On success, the table is cleared and refilled inside one
 * transaction, so readers never see a half-replaced list. A failed reply, an IOException or an
 * HttpException becomes a MediatorResult.Error.
 */
package com.melnorel.dxrepository.data.network.paging.service

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.db.entity.talent.HotService
import com.melnorel.dxrepository.data.network.call.ApiCall
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class HotServiceRemoteMediator(val db: AppDatabase, private val apiCall: ApiCall): RemoteMediator<Int, HotService>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, HotService>): MediatorResult {
        try {
            val resultResponse = when (loadType) {
                LoadType.REFRESH -> apiCall.call { apiCall.apiService.getHotService() }
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            }
            if (resultResponse.isSuccess) {
                // Each item is wrapped in a HotService entity. A null data field saves an empty
                // list, which leaves the table empty after the clear.
                val list = resultResponse.data?.map { HotService(it) } ?: emptyList()
                db.withTransaction {
                    if (loadType == LoadType.REFRESH) {
                        db.hotServiceDao().clearAll()
                    }
                    db.hotServiceDao().saveServices(list)
                }
                return MediatorResult.Success(endOfPaginationReached = true)
            } else return MediatorResult.Error(Throwable(resultResponse.message))
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }
}
