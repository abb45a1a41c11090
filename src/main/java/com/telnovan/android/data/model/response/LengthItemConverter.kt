/*
 * Serializes ItemData lists to JSON strings and parses them back, using a new Gson on each call.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken

class LengthItemConverter {
    fun fromString(value: String?): List<ItemData> {
        val listType: Type = object : TypeToken<List<ItemData?>?>() {}.type
        // Null input makes Gson return null instead of a list.
        return Gson().fromJson(value, listType)
    }

    fun fromObject(tag: List<ItemData>?): String {
        return Gson().toJson(tag)
    }
}
