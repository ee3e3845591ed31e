/*
 * Records the current epoch-millisecond time under request_location_time, read from
 * System.currentTimeMillis when invoke runs rather than at construction.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

internal class PrefsRepositorySetRequestLocationTime2 {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.longKey("request_location_time")] = System.currentTimeMillis()
    }
}
