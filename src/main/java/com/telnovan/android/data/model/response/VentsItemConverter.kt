/*
 * Converts a list of ItemData to a JSON string and back, so the list can be kept as one text
 * value.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class VentsItemConverter {
    fun fromObject(tag: List<ItemData>?): String {
        return Gson().toJson(tag)
    }

    fun fromString(value: String?): List<ItemData> {
        // The array string "[]" gives an empty list, and the type token keeps the ItemData element
        // type.
        val listType = object : TypeToken<List<ItemData>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
