package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

// Customer service is shown unless the preference has been set otherwise
internal class PrefsFlowMapCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    /**
     * Runs for every Preferences snapshot, so a change to any other key emits the same Boolean
     * again.
     */
    override suspend fun emit(value: Preferences) {
        collector.emit(value[booleanPreferencesKey("show_customer_service")]
            ?: true)
    }
}
