/*
 * Serializes an ItemData list to JSON text with Gson and parses that text back into a list.
 */
package com.telnovan.android.data.model.response


import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

class PocketItemConverter {
    /**
     * Gson writes a null list as the text null.
     */
    fun fromObject(tag: List<ItemData>?): String {
        return Gson().toJson(tag)
    }
    
    fun fromString(value: String?): List<ItemData> {
        val listType = object : TypeToken<List<ItemData>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
