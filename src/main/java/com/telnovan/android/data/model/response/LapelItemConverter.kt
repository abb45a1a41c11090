/*
 * Converts ItemData lists to and from JSON text with Gson.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken

class LapelItemConverter {
    fun fromString(value: String?): List<ItemData> {
        // An anonymous TypeToken subclass keeps the generic element type, which erasure would
        // otherwise drop.
        val listType: Type = object : TypeToken<List<ItemData?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    fun fromObject(tag: List<ItemData>?): String {
        return Gson().toJson(tag)
    }
}
