/*
 * Stores the Boolean given at construction under the boolean key open_recommend_sw, replacing any
 * earlier value in the passed MutablePreferences.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

internal class PrefsRepositorySetRecommendSw2(private val isOpen: Boolean) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.booleanKey("open_recommend_sw")] = isOpen
    }
}
