/*
 * Converts ItemData lists to JSON text and back with Gson, in the same way as the other ItemData
 * converters.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

class ButtonColorItemConverter {
    /**
     * Gson writes a null list as the text "null".
     */
    fun fromObject(tag: List<ItemData>?): String = Gson().toJson(tag)

    fun fromString(value: String?): List<ItemData> {
        val listType = object : TypeToken<List<ItemData>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
