/*
 * Reads the onboarding value from a preferences DataStore; hasSentFirstRun is a non-suspending
 * call that looks up the string key key_on_boarding.
 */
package com.telnovan.android.data.local.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.telnovan.android.data.local.extention.get

class OpeningActivityLocalDataSource(private val store: DataStore<Preferences>) {
    fun hasSentFirstRun() = store.get(stringPreferencesKey("key_on_boarding"), "")
}
