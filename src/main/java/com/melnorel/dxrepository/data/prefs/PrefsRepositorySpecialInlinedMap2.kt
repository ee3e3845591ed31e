/*
 * Turns a Preferences flow into a Boolean flow: each collect call collects the upstream again,
 * wrapping the downstream collector in PrefsRepositorySpecialInlinedMap2Collector, which reads the
 * value.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefsRepositorySpecialInlinedMap2(private val thisUnsafeTransformInlined: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        thisUnsafeTransformInlined.collect(PrefsRepositorySpecialInlinedMap2Collector(collector))
    }
}
