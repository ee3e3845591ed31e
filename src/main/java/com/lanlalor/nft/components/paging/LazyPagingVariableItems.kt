/*
 * Holds a flow of paging data for items of non-null type T.
 */
package com.lanlalor.nft.components.paging

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

class LazyPagingVariableItems<T : Any>(
    private val flow: Flow<PagingData<T>>
)
