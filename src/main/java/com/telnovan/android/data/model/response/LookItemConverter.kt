/*
 * Converts LookItem lists to JSON text and back with Gson.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken

class LookItemConverter {
    fun fromString(value: String?): List<LookItem> {
        // The elements are typed as nullable, so null entries in the JSON array are accepted.
        val listType: Type = object : TypeToken<List<LookItem?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    fun fromObject(tag: List<LookItem>?): String {
        return Gson().toJson(tag)
    }
}
