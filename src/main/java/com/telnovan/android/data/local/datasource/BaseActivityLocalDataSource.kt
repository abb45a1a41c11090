/*
 * Keeps a Gson-serialized ResponseAll snapshot under one preferences key and copies it into the
 * shared ResponseAllData holder. Saving writes the JSON, then reloads it so the holder reflects
 * what was stored.
 */
package com.telnovan.android.data.local.datasource

import com.google.gson.Gson
import com.telnovan.android.data.local.extention.get
import com.telnovan.android.data.local.extention.put
import com.telnovan.android.data.model.response.ResponseAll
import com.telnovan.android.data.model.response.ResponseAllData
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.collect
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.reflect.TypeToken

class BaseActivityLocalDataSource(private val store: DataStore<Preferences>) {

  suspend fun getSavedAllResources(): ResponseAllData {

    // Copies the stored JSON snapshot into the shared ResponseAllData holder
    store.get(stringPreferencesKey("ALL_RESOURCES_K"), "").collect {
      // Gson yields null for an empty string, so skipping that case avoids dereferencing a null
      // data object.
      if (it.isNotEmpty()) {
        val data = Gson().fromJson<ResponseAll>(it, object : TypeToken<ResponseAll>() {}.type)

        // postValue hands the update to the main thread asynchronously; the other four fields are
        // assigned at once.
        ResponseAllData.allProductLines.postValue(data.allProductLines)
        ResponseAllData.skynetTimestamp = data.skynetTimestamp
        ResponseAllData.productLines = data.productLines
        ResponseAllData.contact = data.contact
        ResponseAllData.sources = data.sources
      }
    }

    // Returns the shared holder object itself, so callers see later updates too.
    return ResponseAllData
  }

  suspend fun saveAllResourceData(data: ResponseAll): ResponseAllData {
    store.put(stringPreferencesKey("ALL_RESOURCES_K"), Gson().toJson(data))
    return getSavedAllResources()
  }
}
