/*
 * Exposes a Preferences flow as a Boolean flow: each collect wraps the downstream collector in a
 * new OpenRecommendSwCollector, which reads the key.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenRecommendSwFlow(
    private val flow: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(OpenRecommendSwCollector(collector))
    }
}
