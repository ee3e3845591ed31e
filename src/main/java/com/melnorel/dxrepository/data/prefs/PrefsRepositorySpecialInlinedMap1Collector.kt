/*
 * Maps each Preferences snapshot to its first_launch boolean and emits it downstream; an absent
 * key yields true, so an unset store reads as a first launch.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import kotlinx.coroutines.flow.FlowCollector

class PrefsRepositorySpecialInlinedMap1Collector(private val thisUnsafeFlow: FlowCollector<Boolean>) :
        FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val b: Boolean = value[PreferencesKeys.booleanKey("first_launch")] ?: true
        thisUnsafeFlow.emit(b)
    }
}
