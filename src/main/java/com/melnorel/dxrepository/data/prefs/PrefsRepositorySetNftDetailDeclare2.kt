/*
 * Stores the Boolean given at construction under the boolean key open_nft_detail_declare in the
 * MutablePreferences that invoke receives.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

internal class PrefsRepositorySetNftDetailDeclare2(private val isOpen: Boolean) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.booleanKey("open_nft_detail_declare")] = isOpen
    }
}
