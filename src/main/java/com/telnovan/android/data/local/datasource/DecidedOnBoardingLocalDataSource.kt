/*
 * Records onboarding completion by passing the given gender string to the put extension under the
 * key_on_boarding key.
 */
package com.telnovan.android.data.local.datasource

import com.telnovan.android.data.local.extention.put
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class DecidedOnBoardingLocalDataSource(private val store: DataStore<Preferences>) {

  suspend fun setOnBoardingPassed(gender: String) {
    store.put(stringPreferencesKey("key_on_boarding"), gender)
  }
}
