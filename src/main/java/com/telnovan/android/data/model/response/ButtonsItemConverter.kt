/*
 * Converts ItemData lists to JSON text and back with Gson; fromString reverses what fromObject
 * produces.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

class ButtonsItemConverter {
    fun fromObject(tag: List<ItemData>?): String = Gson().toJson(tag)

    fun fromString(value: String?): List<ItemData> {
        // Without this token, Gson would build generic maps instead of ItemData objects.
        val listType = object : TypeToken<List<ItemData>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
