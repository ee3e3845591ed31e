/*
 * Maps each Preferences snapshot to its ai_speaker_speed float and forwards it downstream; when
 * the key is absent it emits 1.0f, so an unset speed reads as 1.0.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import kotlinx.coroutines.flow.FlowCollector

class PrefsRepositorySpecialInlinedMap10Collector(private val thisUnsafeFlow: FlowCollector<Float>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val f: Float = value[PreferencesKeys.floatKey("ai_speaker_speed")] ?: 1.0f
        thisUnsafeFlow.emit(f)
    }
}
