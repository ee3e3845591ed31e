/*
 * A RemoteMediator for conversation records that never fetches or writes anything. Every load type
 * reports success with the end of pagination reached, so the Pager stops calling it and shows only
 * what its paging source supplies.
 */
package com.melnorel.dxrepository.data.network.paging.ai

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord

import java.io.IOException

import retrofit2.HttpException

class ConversationRemoteMediator(
    private val db: AppDatabase
) : RemoteMediator<Int, ConversationRecord>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ConversationRecord>
    ): MediatorResult {
        return try {
            when (loadType) {
                // Passing true for refresh, prepend and append alike means the mediator is asked
                // for no further loads.
                LoadType.REFRESH -> MediatorResult.Success(true)
                LoadType.PREPEND -> MediatorResult.Success(true)
                LoadType.APPEND -> MediatorResult.Success(true)
            }
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }
}
