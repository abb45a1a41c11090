/*
 * Converts a list of ProductLinesItem, with its nested options, to a single JSON string with Gson
 * and back.
 */
package com.telnovan.android.data.model.response


import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

class ProductLinesItemConverter {
    fun fromObject(tag: List<ProductLinesItem>?): String {
        return Gson().toJson(tag)
    }
    
    fun fromString(value: String?): List<ProductLinesItem> {
        // The TypeToken keeps the element type so nested objects are rebuilt as their classes.
        val listType = object : TypeToken<List<ProductLinesItem>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
