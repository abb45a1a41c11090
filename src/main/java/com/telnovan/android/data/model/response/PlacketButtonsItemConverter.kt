/*
 * Converts a list of ItemData to a JSON string with Gson and back.
 */
package com.telnovan.android.data.model.response


import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

class PlacketButtonsItemConverter {
    fun fromObject(tag: List<ItemData>?): String {
        return Gson().toJson(tag)
    }
    
    fun fromString(value: String?): List<ItemData> {
        // The anonymous TypeToken subclass keeps ItemData as the element type past erasure, so
        // Gson builds ItemData objects rather than maps.
        val listType = object : TypeToken<List<ItemData>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
