/*
 * Reads and writes customization values in a preferences DataStore: a monogram initial, the
 * selected shop type, and pocket and watch position preferences. Each getter calls the get
 * extension again on every access, and cleanCustomizationPrefs removes three of the four keys.
 */
package com.telnovan.android.data.local.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.telnovan.android.data.local.extention.get
import com.telnovan.android.data.local.extention.put

class DetailsFragmentDataSource(private val dataStore: DataStore<Preferences>) {
    /**
     * This key string is repeated verbatim in putMonogramInitial and in each cleanup method, so
     * any change must be copied to all of them.
     */
    val monogramInitial
        get() = dataStore.get(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.datasource_MONOGRAM_CHARACTERS_INITIAL"), "")
    suspend fun putMonogramInitial(monogramInitial: String) {
        dataStore.put(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.datasource_MONOGRAM_CHARACTERS_INITIAL"), monogramInitial)
    }

    suspend fun cleanCustomizationPrefs() {
        // All three removals run in one edit block, so DataStore applies them as a single
        // transaction; the selected shop type key stays in place.
        dataStore.edit { prefs ->
            prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.datasource_MONOGRAM_CHARACTERS_INITIAL"))
            prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.POCKET_PREFS_K"))
            prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.WATCH_POSITION_PREFS_K"))
        }
    }

    val selectedShopType
        get() = dataStore.get(stringPreferencesKey("com.TelnoVan.TelnoVan.SELECTED_SHOP_TYPE"), "")

    val pocketPrefs
        get() = dataStore.get(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.POCKET_PREFS_K"), "")

    val watchPrefs
        get() = dataStore.get(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.WATCH_POSITION_PREFS_K"), "")


}
