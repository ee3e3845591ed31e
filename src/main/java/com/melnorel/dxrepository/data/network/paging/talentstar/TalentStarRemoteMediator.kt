/*
 * Keeps a Room table of talent stars in step with the network for Paging. Only a refresh fetches
 * the list, while prepend and append return at once with the end marked as reached. A successful
 * response is mapped to TalentStar entities and, in one database transaction, replaces the cached
 * rows. A failed response, or an IO or HTTP exception, becomes an error result.
 */
package com.melnorel.dxrepository.data.network.paging.talentstar

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.db.entity.talent.TalentStar
import com.melnorel.dxrepository.data.model.request.TalentStarReq
import com.melnorel.dxrepository.data.network.call.ApiCall
import java.io.IOException
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class TalentStarRemoteMediator (val db: AppDatabase, private val apiCall: ApiCall, private val talentStarReq: TalentStarReq) : RemoteMediator<Int, TalentStar>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, TalentStar>,

        ): MediatorResult {

        return try {

            val resp = when (loadType) {
                LoadType.REFRESH -> {
                    // The whole list comes from one request built from talentStarReq; no page key
                    // is read from state.
                    apiCall.call { apiCall.apiService.getTalentStarList(talentStarReq) }
                }
                LoadType.PREPEND -> {
                    return MediatorResult.Success(true)
                }
                LoadType.APPEND -> {
                    return MediatorResult.Success(true)
                }
            }

            if (!resp.isSuccess) {
                MediatorResult.Error(Throwable(resp.message))
            } else {
                // A null data field gives an empty list, so a successful refresh with no data
                // still clears the table.
                val list = resp.data?.map { TalentStar(it) }.orEmpty()

                db.withTransaction {
                    // on refresh, clear the cached talent stars before saving the new ones
                    if (loadType == LoadType.REFRESH) {
                        db.talentStarDao().clearAll()
                    }
                    db.talentStarDao().saveTalentStars(list)
                }

               // End of pagination is reported as reached, so Paging asks for no further pages
               // after a refresh.
               MediatorResult.Success(true)

            }

        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }

    }

}
