/*
 * Exposes a suspend cleanCustomizationPrefs matching the other data sources, whose body touches no
 * preference.
 */
package com.telnovan.android.data.local.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class CalculatingMeasurementsLoadingLocalDataSource(private val store: DataStore<Preferences>) {

  suspend fun cleanCustomizationPrefs() {}
}
