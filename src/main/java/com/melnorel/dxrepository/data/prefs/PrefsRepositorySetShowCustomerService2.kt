/*
 * Puts the Boolean given at construction under show_customer_service, overwriting any earlier
 * entry for that key in the passed MutablePreferences.
 */
package com.melnorel.dxrepository.data.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

internal class PrefsRepositorySetShowCustomerService2(private val show: Boolean) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.booleanKey("show_customer_service")] = show
    }
}
