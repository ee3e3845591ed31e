/*
 * Pages Talent entities that are generated in memory, not queried. Each load waits two seconds,
 * then returns ten Talents for pages 1 to 5 and an empty page for page 6, which ends paging. Keys
 * are 1-based page numbers.
 */
package com.melnorel.dxrepository.data.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.db.entity.Talent
import java.io.IOException
import kotlinx.coroutines.delay
import retrofit2.HttpException

/**
 * Kept at top level, so it survives invalidation. After five pages a refresh of page 1 starts at
 * id 51.
 */
private var fakeId = 0L

class TalentPagingSource(private val db: AppDatabase) :
    PagingSource<Int, Talent>() {
    /**
     * With the anchor in page 3, whose prevKey is 2, this returns 3. For page 1, which has no
     * prevKey, it returns nextKey 2 minus 1, which is 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Talent>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Talent> {
        return try {
            // Start refresh at page 1 if undefined.
            val nextPageNumber = params.key ?: 1

            val response = fakeData(nextPageNumber)

            // prevKey is null only on page 1, and nextKey turns null once a page comes back empty.
            LoadResult.Page(
                data = response,
                prevKey = if (nextPageNumber != 1) nextPageNumber - 1 else null,
                nextKey = if (response.isEmpty()) null else nextPageNumber + 1
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    private suspend fun fakeData(position: Int): List<Talent> {
        delay(2000)
        return if (position <= 5) {
            List(10) { Talent(++fakeId) }
        } else {
            return emptyList()
        }
    }

}
