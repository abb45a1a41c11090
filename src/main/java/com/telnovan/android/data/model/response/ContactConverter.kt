/*
 * Converts a single Contact to JSON text and back with Gson, using a new Gson on each call.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class ContactConverter {
    fun fromObject(tag: Contact?): String = Gson().toJson(tag)

    fun fromString(value: String?): Contact {
        // Contact isn't generic, so this token resolves to the plain Contact class.
        val type: Type = object : TypeToken<Contact>() {}.type
        return Gson().fromJson(value, type)
    }
}
