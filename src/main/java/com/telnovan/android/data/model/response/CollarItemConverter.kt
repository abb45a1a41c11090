/*
 * Converts ItemData lists to JSON text and back with Gson, creating a new Gson on each call.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

class CollarItemConverter {
    fun fromObject(tag: List<ItemData>?): String = Gson().toJson(tag)

    fun fromString(value: String?): List<ItemData> {
        // The TypeToken keeps the list's element type, which erasure removes at runtime.
        val listType = object : TypeToken<List<ItemData>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
