/*
 * Maps ItemData lists to JSON text and back through Gson.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken

class LiningColorItemConverter {
    fun fromString(value: String?): List<ItemData> {
        val listType: Type = object : TypeToken<List<ItemData?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    fun fromObject(tag: List<ItemData>?): String {
        // A null list becomes the text null, which fromString reads back as null.
        return Gson().toJson(tag)
    }
}
