/*
 * Reads and writes customization strings in a preferences DataStore. Monogram and name-label
 * initials are written here, while pocket and watch values are written by
 * ChoiceDialogLocalDataSource under matching keys. Each reader property passes an empty string as
 * the default to get.
 */
package com.telnovan.android.data.local.datasource

import com.telnovan.android.data.local.extention.get
import com.telnovan.android.data.local.extention.put
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

class CustomizationLocalDataSource(private val dataStore: DataStore<Preferences>) {

  /**
   * Uses a key that cleanCustomizationPrefs removes, so a stored monogram is lost on cleanup.
   */
  suspend fun putMonogramInitial(monogramInitial: String) =
    dataStore.put(
      stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.datasource_MONOGRAM_CHARACTERS_INITIAL"),
      monogramInitial
    )

  /**
   * This key is not in the cleanup set, so the name-label initial survives
   * cleanCustomizationPrefs.
   */
  suspend fun putNameLabelInitial(nameLabelInitial: String) =
    dataStore.put(
      stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.datasource_NAME_LABEL_INITIAL"),
      nameLabelInitial
    )

  val pocketPrefs
    get() = dataStore.get(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.POCKET_PREFS_K"), "")
  val monogramInitial
    get() = dataStore.get(
      stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.datasource_MONOGRAM_CHARACTERS_INITIAL"),
      ""
    )
  val nameLabelInitial
    get() = dataStore.get(
      stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.datasource_NAME_LABEL_INITIAL"),
      ""
    )
  /**
   * No method in this class writes this key; the class only reads it.
   */
  val selectedShopType
    get() = dataStore.get(stringPreferencesKey("com.TelnoVan.TelnoVan.SELECTED_SHOP_TYPE"), "")
  val watchPrefs
    get() = dataStore.get(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.WATCH_POSITION_PREFS_K"), "")

  suspend fun cleanCustomizationPrefs() {
    dataStore.edit { prefs ->
      prefs.remove(
        stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.datasource_MONOGRAM_CHARACTERS_INITIAL")
      )
      prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.POCKET_PREFS_K"))
      prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.WATCH_POSITION_PREFS_K"))
    }
  }
}
