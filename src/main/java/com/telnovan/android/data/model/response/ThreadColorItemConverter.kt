/*
 * Round-trips a list of ItemData through a Gson JSON array string, with fromString undoing
 * fromObject.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ThreadColorItemConverter {
    fun fromObject(tag: List<ItemData>?): String {
        return Gson().toJson(tag)
    }

    fun fromString(value: String?): List<ItemData> {
        // The TypeToken subclass records the element type, so Gson builds ItemData objects rather
        // than generic maps.
        val listType = object : TypeToken<List<ItemData>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
