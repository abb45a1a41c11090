/*
 * Converts AllProductLinesItem lists to JSON text and back with Gson, building a new Gson on each
 * call.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

class AllProductLinesItemConverter {
    fun fromObject(tag: List<AllProductLinesItem>?): String = Gson().toJson(tag)

    fun fromString(value: String?): List<AllProductLinesItem> {
        // The TypeToken carries the element type that erasure drops, so Gson builds
        // AllProductLinesItem objects rather than maps.
        val listType = object : TypeToken<List<AllProductLinesItem>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
