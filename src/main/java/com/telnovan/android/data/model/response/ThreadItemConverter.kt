/*
 * Serializes a list of ItemData to JSON text and parses it back with Gson, so the list fits in one
 * string.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ThreadItemConverter {
    fun fromObject(tag: List<ItemData>?): String {
        // A null list is written as the text null.
        return Gson().toJson(tag)
    }

    fun fromString(value: String?): List<ItemData> {
        val listType = object : TypeToken<List<ItemData>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
