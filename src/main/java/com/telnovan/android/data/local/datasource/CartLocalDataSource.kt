/*
 * Clears the monogram-initial, pocket and watch-position strings from a preferences DataStore,
 * using the same three keys as the other cleanCustomizationPrefs methods and leaving the
 * name-label and shop-type keys untouched.
 */
package com.telnovan.android.data.local.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

class CartLocalDataSource(private val store: DataStore<Preferences>) {

  suspend fun cleanCustomizationPrefs() {
    // edit applies all three removals as one atomic update, so readers never see only some keys
    // cleared.
    store.edit { prefs ->
      prefs.remove(
        stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.datasource_MONOGRAM_CHARACTERS_INITIAL")
      )
      prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.POCKET_PREFS_K"))
      prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.WATCH_POSITION_PREFS_K"))
    }
  }
}
