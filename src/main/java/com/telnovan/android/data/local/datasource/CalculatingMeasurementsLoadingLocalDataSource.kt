package com.telnovan.android.data.local.datasource

import datastore.DataStore

class CalculatingMeasurementsLoadingLocalDataSource(private val store: DataStore) {

  /**
   * Has an empty body, so calling it removes no keys.
   */
  suspend fun cleanCustomizationPrefs() {}
}
