/*
 * Reads operations and banners from the database as per-type flows and refreshes them from the
 * API, replacing stored rows only when the response succeeds.
 */
package com.melnorel.dxrepository.data.cache

import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.db.entity.Banner
import com.melnorel.dxrepository.data.db.entity.Operations
import com.melnorel.dxrepository.data.network.call.ApiCall
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ApiCacheRepository @Inject constructor(
    private val apiCall: ApiCall,
    private val db: AppDatabase
) : ApiCacheDataSource {
    override fun getOperationsList(type: Int): Flow<List<Operations>> {
        return db.operationsDao().getOperationsList(type)
    }

    override suspend fun refreshOperationsList(type: Int) {
        val resp = apiCall.call { apiCall.apiService.getOperationsList(type) }
        // A failed response returns early, so the stored rows and the flows reading them stay
        // unchanged.
        if (!resp.isSuccess()) return
        // Null data becomes an empty list, so a success without data still runs clearAll(type) and
        // saves nothing.
        val list = resp.data?.map { Operations(it, type) } ?: listOf()
        db.operationsDao().clearAll(type)
        db.operationsDao().saveOperationsList(list)
    }

    override fun getBanner(type: Int): Flow<List<Banner>> {
        return db.bannerDao().getOperationsList(type)
    }

    override suspend fun refreshBannerList(type: Int) {
        val resp = apiCall.call { apiCall.apiService.getBannerList(type) }
        if (!resp.isSuccess()) return
        // Banner is built from the item alone, so type reaches only clearAll here.
        val list = resp.data?.map { Banner(it) } ?: listOf()
        db.bannerDao().clearAll(type)
        db.bannerDao().saveOperationsList(list)
    }
}
