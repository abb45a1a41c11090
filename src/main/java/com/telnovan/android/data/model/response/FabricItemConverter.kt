/*
 * Turns a JSON array string into a list of FabricItem with Gson, and turns such a list back into
 * JSON.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FabricItemConverter {
    fun fromString(value: String?): List<FabricItem> {
        // An anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds FabricItem objects.
        val listType = object : TypeToken<List<FabricItem>>() {}.type
        return Gson().fromJson<List<FabricItem>>(value, listType)
    }

    fun fromObject(tag: List<FabricItem?>?): String {
        return Gson().toJson(tag)
    }
}
