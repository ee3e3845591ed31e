/*
 * Exposes a Preferences flow as a Long flow: each collect wraps the downstream collector in a new
 * RequestLocationTimeCollector, which reads the key.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestLocationTimeFlow(
    private val flow: Flow<Preferences>
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(RequestLocationTimeCollector(collector))
    }
}
