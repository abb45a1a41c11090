/*
 * Turns a JSON array string into a list of FiltersItem with Gson, and turns such a list back into
 * JSON.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FiltersItemConverter {
    fun fromString(value: String?): List<FiltersItem> {
        // The anonymous TypeToken subclass keeps the FiltersItem element type, so Gson does not
        // fall back to generic maps.
        val listType = object : TypeToken<List<FiltersItem>>() {}.type
        return Gson().fromJson<List<FiltersItem>>(value, listType)
    }

    fun fromObject(tag: List<FiltersItem?>?): String {
        return Gson().toJson(tag)
    }
}
