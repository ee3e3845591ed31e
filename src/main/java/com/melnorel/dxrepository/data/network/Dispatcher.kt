/*
 * Exposes Dispatchers.IO as the one default dispatcher for coroutine context switches.
 */
package com.melnorel.dxrepository.data.network

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * @Description  切换协程调度
 */
object Dispatcher {
    val defaultDispatcher:CoroutineDispatcher = Dispatchers.IO
}
