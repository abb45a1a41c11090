/*
 * Writes strings under the pocket and watch-position keys, which CustomizationLocalDataSource
 * reads back and the cleanCustomizationPrefs methods remove.
 */
package com.telnovan.android.data.local.datasource

import com.telnovan.android.data.local.extention.put
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class ChoiceDialogLocalDataSource(private val dataStore: DataStore<Preferences>) {

  suspend fun putPocketPrefData(pocketPref: String) =
    dataStore.put(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.POCKET_PREFS_K"), pocketPref)

  /**
   * The parameter is named pocketPref, but its value goes under the watch-position key.
   */
  suspend fun putWatchPrefData(pocketPref: String) =
    dataStore.put(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.WATCH_POSITION_PREFS_K"), pocketPref)
}
