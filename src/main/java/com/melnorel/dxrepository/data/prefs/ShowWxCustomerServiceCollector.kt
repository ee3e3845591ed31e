/*
 * Turns each emitted Preferences snapshot into the show_wx_customer_service boolean for the
 * wrapped collector; a missing key is emitted as true, not false.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ShowWxCustomerServiceCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[booleanPreferencesKey("show_wx_customer_service")] ?: true)
    }
}
