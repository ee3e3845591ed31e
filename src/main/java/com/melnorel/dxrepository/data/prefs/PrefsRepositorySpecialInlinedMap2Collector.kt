/*
 * Maps each Preferences snapshot to its agree_box_agreement boolean and emits it downstream; an
 * absent key yields false, so an unset store reads as not agreed.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import kotlinx.coroutines.flow.FlowCollector

class PrefsRepositorySpecialInlinedMap2Collector(private val thisUnsafeFlow: FlowCollector<Boolean>) :
        FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val b: Boolean = value[PreferencesKeys.booleanKey("agree_box_agreement")] ?: false
        thisUnsafeFlow.emit(b)
    }
}
