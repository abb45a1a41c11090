package com.telnovan.android.data.local.datasource

import datastore.DataStore
import preferenceedit.edit
import preferencekeys.stringPreferencesKey

class AccountLocalDataSource(private val store: DataStore) {

  /**
   * Clears the monogram, pocket and watch keys. The name label and shop type keys are left in
   * place.
   */
  suspend fun cleanCustomizationPrefs() {
    store.edit { prefs ->
      prefs.remove(
        stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.datasource_MONOGRAM_CHARACTERS_INITIAL")
      )
      prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.POCKET_PREFS_K"))
      prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.WATCH_POSITION_PREFS_K"))
    }
  }
}
