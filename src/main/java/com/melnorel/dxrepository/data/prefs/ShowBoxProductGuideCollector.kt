/*
 * Turns each emitted Preferences snapshot into the show_box_product_guide boolean for the wrapped
 * collector; unlike most flags here, a missing key yields false.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ShowBoxProductGuideCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[booleanPreferencesKey("show_box_product_guide")] ?: false)
    }
}
