/*
 * Serializes a CutItem list to JSON with Gson and parses it back, with the TypeToken carrying the
 * element type.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CutItemConverter {
    fun fromObject(tag: List<CutItem>?): String = Gson().toJson(tag)

    fun fromString(value: String?): List<CutItem> =
        Gson().fromJson(value, object : TypeToken<List<CutItem>>() {}.type)
}
