/*
 * Turns an ItemData list into JSON text with Gson and back; the TypeToken keeps the generic
 * element type.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CuffItemConverter {
    fun fromObject(tag: List<ItemData>?): String = Gson().toJson(tag)

    fun fromString(value: String?): List<ItemData> =
        Gson().fromJson(value, object : TypeToken<List<ItemData>>() {}.type)
}
