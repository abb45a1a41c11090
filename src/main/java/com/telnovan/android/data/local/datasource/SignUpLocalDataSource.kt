/*
 * Removes customization preferences from a preferences DataStore, using the same three key strings
 * that DetailsFragmentDataSource and ShopListLocalDataSource use.
 */
package com.telnovan.android.data.local.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

class SignUpLocalDataSource(private val store: DataStore<Preferences>) {

    suspend fun cleanCustomizationPrefs() {
        // All removals share one edit block, so DataStore commits them together; removing a key
        // that is absent leaves the preferences unchanged.
        store.edit { prefs ->
            prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.datasource_MONOGRAM_CHARACTERS_INITIAL"))
            prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.POCKET_PREFS_K"))
            prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.WATCH_POSITION_PREFS_K"))
        }
    }
}
