/*
 * Extension functions for a Preferences DataStore, plus name constants for the preference file and
 * onboarding flags. get maps a key to a Flow of its value and falls back to a default. put writes
 * a single value inside an edit transaction.
 */
package com.telnovan.android.data.local.extention

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

//Pref names
const val PREFS_NAME = "cache_storage_telnovan"
const val PASS_ON_BOARDING = "PASS_ON_BOARDING"

const val OPEN_ON_BOARDING = "OPEN_ON_BOARDING"
const val PASSED_ON_BOARDING = "PASSED_ON_BOARDING"


inline fun <reified T> DataStore<Preferences>.get(
    key: Preferences.Key<T>, defaultValue: T): Flow<T> =
    data
        .catch {
            // An IOException becomes empty preferences, so the map step below yields defaultValue.
            // Any other exception is rethrown to the collector.
            if (it is IOException) {
                emit(
                    emptyPreferences()
                )
            } else {
                throw it
            }
        }
        .map {
            it[key] ?: defaultValue
        }

suspend inline fun <reified T> DataStore<Preferences>.put(key: Preferences.Key<T>, value: T) {
    // edit suspends until the change has been written.
    this.edit {
        it[key] = value
    }
}
