/*
 * Turns ItemData lists into JSON strings and parses such strings back through Gson.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken

class NeckStyleItemConverter {
    fun fromString(value: String?): List<ItemData> {
        val listType: Type = object : TypeToken<List<ItemData?>?>() {}.type
        // An empty string also yields null rather than an empty list.
        return Gson().fromJson(value, listType)
    }

    fun fromObject(tag: List<ItemData>?): String {
        return Gson().toJson(tag)
    }
}
