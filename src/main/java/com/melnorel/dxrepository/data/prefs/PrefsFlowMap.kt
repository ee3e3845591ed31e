/*
 * Turns a stream of DataStore preference snapshots into a stream of booleans by wrapping each
 * downstream collector in PrefsFlowMapCollector.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrefsFlowMap(private val source: Flow<Preferences>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PrefsFlowMapCollector(collector))
    }
}
