/*
 * Per-type operations and banner lists are read as flows, and each list has a suspend refresh call
 * keyed by the same type.
 */
package com.melnorel.dxrepository.data.cache

import com.melnorel.dxrepository.data.db.entity.Banner
import com.melnorel.dxrepository.data.db.entity.Operations
import kotlinx.coroutines.flow.Flow

interface ApiCacheDataSource {
    fun getOperationsList(type: Int): Flow<List<Operations>>

    suspend fun refreshOperationsList(type: Int)

    fun getBanner(type: Int): Flow<List<Banner>>

    suspend fun refreshBannerList(type: Int)
}
