/*
 * Holds a preferences DataStore; the cleanup method has an empty body and changes no preference.
 */
package com.telnovan.android.data.local.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class MeasurementCompleteLoggedInLocalDataSource(private val store: DataStore<Preferences>) {
    suspend fun cleanCustomizationPrefs() {
    }

}
