/*
 * Writes the Long timestamp given at construction under the long key home_gift_show_time into the
 * MutablePreferences passed to invoke.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

internal class PrefsRepositorySetHomeGiftShowTime2(private val time: Long) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.longKey("home_gift_show_time")] = time
    }
}
