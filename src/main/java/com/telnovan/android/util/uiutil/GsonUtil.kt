/*
 * Reads typed values out of a Gson JsonObject, falling back to the caller's default when the key
 * is absent or holds a different kind of value.
 */
package com.telnovan.android.util.uiutil

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Utility for extracting values that are guaranteed to be
 * of the correct type, and returning a defaultValue if not.
 */
object GsonUtil {
    fun getInteger(
            o: JsonObject, key: String?, defaultValue: Int?): Int? {
        var result = defaultValue
        if (o.has(key)) {
            if (o[key] is JsonPrimitive) {
                val jp = o.getAsJsonPrimitive(key)
                // Only numeric primitives are read, so a string such as "5", a boolean or JSON
                // null keeps the default, and asInt truncates 3.7 to 3.
                if (jp.isNumber) {
                    result = jp.asInt
                }
            }
        }
        return result
    }

    fun getString(
            o: JsonObject, key: String?, defaultValue: String?): String? {
        var result = defaultValue
        if (o.has(key)) {
            if (o[key] is JsonPrimitive) {
                val jp = o.getAsJsonPrimitive(key)
                // Numbers are not turned into text, so a numeric 5 keeps the default.
                if (jp.isString) {
                    result = jp.asString
                }
            }
        }
        return result
    }

    fun getObject(
            o: JsonObject, key: String?, defaultValue: JsonObject): JsonObject {
        var result = defaultValue
        if (o.has(key)) {
            // Arrays, primitives and JSON null all return defaultValue.
            if (o[key] is JsonObject) {
                result = o.getAsJsonObject(key)
            }
        }
        return result
    }
}
