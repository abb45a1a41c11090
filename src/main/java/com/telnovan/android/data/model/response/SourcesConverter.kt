/*
 * Converts a list of strings to a JSON array string and back with Gson.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SourcesConverter {

    fun fromObject(tag: List<String>?): String {
        return Gson().toJson(tag)
    }

    fun fromString(value: String?): List<String> {
        // The TypeToken keeps the List<String> element type, which a plain class literal would
        // lose to erasure.
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
