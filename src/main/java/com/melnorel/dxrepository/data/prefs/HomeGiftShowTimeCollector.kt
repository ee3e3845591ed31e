/*
 * Maps each emitted Preferences snapshot to its stored home_gift_show_time long and forwards it
 * downstream, emitting 0 when the key is absent.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class HomeGiftShowTimeCollector<T>(
    private val collector: FlowCollector<Long>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[longPreferencesKey("home_gift_show_time")] ?: 0L)
    }
}
