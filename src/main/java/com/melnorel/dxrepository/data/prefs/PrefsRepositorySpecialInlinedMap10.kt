/*
 * Turns a Preferences flow into a Float flow: each collect call collects the upstream again,
 * wrapping the downstream collector in PrefsRepositorySpecialInlinedMap10Collector, which does the
 * mapping.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefsRepositorySpecialInlinedMap10(private val thisUnsafeTransformInlined: Flow<Preferences>) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        thisUnsafeTransformInlined.collect(PrefsRepositorySpecialInlinedMap10Collector(collector))
    }
}
