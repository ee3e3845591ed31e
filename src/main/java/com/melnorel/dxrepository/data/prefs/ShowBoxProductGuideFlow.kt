/*
 * Adapts a Preferences flow into a Boolean flow by collecting it through a fresh
 * ShowBoxProductGuideCollector per collect call, so collectors share no state.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowBoxProductGuideFlow(
    private val flow: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ShowBoxProductGuideCollector(collector))
    }
}
