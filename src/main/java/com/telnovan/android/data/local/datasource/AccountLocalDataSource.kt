/*
 * Clears customization strings in a preferences DataStore: one edit transaction removes the
 * monogram-initial, pocket and watch-position entries, while the name-label and selected-shop-type
 * keys read by CustomizationLocalDataSource stay as they are.
 */
package com.telnovan.android.data.local.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

class AccountLocalDataSource(private val store: DataStore<Preferences>) {

  suspend fun cleanCustomizationPrefs() {
    store.edit { prefs ->
      prefs.remove(
        stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.datasource_MONOGRAM_CHARACTERS_INITIAL")
      )
      // Removing a key that is absent leaves the preferences unchanged, so repeated calls are
      // harmless.
      prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.POCKET_PREFS_K"))
      prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.WATCH_POSITION_PREFS_K"))
    }
  }
}
