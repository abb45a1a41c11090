/*
 * Converts ItemData lists to JSON text and back with Gson, using a new Gson per call.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

class ButtButtonsItemConverter {
    fun fromObject(tag: List<ItemData>?): String = Gson().toJson(tag)

    fun fromString(value: String?): List<ItemData> {
        // The anonymous TypeToken subclass keeps List<ItemData> at runtime for Gson.
        val listType = object : TypeToken<List<ItemData>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
