/*
 * Writes the user ID token to a preferences DataStore through the put extension, under a single
 * fixed string key; the method suspends while the write runs.
 */
package com.telnovan.android.data.local.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.telnovan.android.data.local.extention.put

class SignInLocalDataSource(private val dataStore: DataStore<Preferences>) {
    suspend fun setUserIdToken(userIdToken: String) {
        dataStore.put(stringPreferencesKey("com.TelnoVan.TelnoVan.data.local.datasource.UserIdToken"), userIdToken)
    }
}
