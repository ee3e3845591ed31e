/*
 * Exposes talents as a paged stream: a Pager asks for ten items per page with placeholders off and
 * reads them through a TalentPagingSource built on the app database.
 */
package com.melnorel.dxrepository.data.network.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.db.entity.Talent

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class TalentRepository @Inject constructor(
    private val db: AppDatabase
) {
    companion object {
        const val NETWORK_PAGE_SIZE = 10
    }

    fun getSearchTalentResultStream(): Flow<PagingData<Talent>> {
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { TalentPagingSource(db) }
        ).flow
    }
}
