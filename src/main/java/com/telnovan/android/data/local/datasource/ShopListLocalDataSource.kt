/*
 * Stores the picked shop type and clears customization preferences in a preferences DataStore. The
 * shop type key must match the string DetailsFragmentDataSource reads as selectedShopType.
 */
package com.telnovan.android.data.local.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.telnovan.android.data.local.extention.put

class ShopListLocalDataSource(private val dataStore: DataStore<Preferences>) {
    suspend fun putSelectedShopType(typeName: String) {
        dataStore.put(stringPreferencesKey("com.TelnoVan.TelnoVan.SELECTED_SHOP_TYPE"), typeName)
    }

    /**
     * Removes the same three keys as the other cleanCustomizationPrefs methods in one edit
     * transaction, leaving the shop type written above untouched.
     */
    suspend fun cleanCustomizationPrefs() {
        dataStore.edit { prefs ->
            prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.datasource_MONOGRAM_CHARACTERS_INITIAL"))
            prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.POCKET_PREFS_K"))
            prefs.remove(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.WATCH_POSITION_PREFS_K"))

        }
    }
}
