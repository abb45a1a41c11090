/*
 * Converts between JSON text, Gson trees, generic maps and lists, org.json objects and typed
 * values, all through two Gson instances built by defaultBuilder, one compact and one
 * pretty-printed. Both register UriTypeAdapter for Uri and write null fields. fromMap and fromList
 * build their trees by writing JSON text and parsing it back. Overloads given a null map, list or
 * TypeToken return null without serializing.
 */
package com.telnovan.android.util

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

object Serializer {
  private val JSON_PARSER = JsonParser()
  private val GSON: Gson = defaultBuilder().create()
  private val GSON_PRETTY: Gson = defaultBuilder()
    .setPrettyPrinting()
    .create()

  /**
   * The anonymous TypeToken subclasses keep the generic types at runtime, so Gson decodes untyped
   * JSON into maps and lists; by default it reads JSON numbers in them as Double.
   */
  private val TYPE_OBJECT: Type = object : TypeToken<Map<String, Any?>>() {}.type
  private val TYPE_ARRAY: Type = object : TypeToken<List<Any?>>() {}.type

  private fun defaultBuilder() =
    GsonBuilder()
      .registerTypeAdapter(Uri::class.java, UriTypeAdapter())
      .serializeNulls()


  /**
   * The asJsonArray and asJsonObject accessors throw IllegalStateException when the parsed root is
   * of the other kind.
   */
  private fun toGsonElement(json: String?): JsonElement = JSON_PARSER.parse(json)
  fun toGsonArray(json: String?): JsonArray = toGsonElement(json).asJsonArray
  fun toGsonObject(json: String?): JsonObject = toGsonElement(json).asJsonObject

  fun toMap(value: JsonObject?): Map<String, Any> =
    GSON.fromJson(value, TYPE_OBJECT)

  fun fromMap(map: Map<String, Any?>?): JsonObject? =
    map?.let { JSON_PARSER.parse(GSON.toJson(it, TYPE_OBJECT)).asJsonObject }

  fun toList(array: JsonArray?): List<Any> =
    GSON.fromJson(array, TYPE_ARRAY)

  @JvmStatic
  fun fromList(list: List<Any?>?): JsonArray? =
    list?.let { JSON_PARSER.parse(GSON.toJson(it, TYPE_ARRAY)).asJsonArray }

  @JvmStatic
  fun <T> prettify(value: T) =
    GSON_PRETTY.toJson(value)!!

  fun <T> serialize(value: T, clazz: Class<out T>?) =
    GSON.toJson(value, clazz)!!

  fun <T> deserialize(json: String?, clazz: Class<out T>?): T =
    GSON.fromJson(json, clazz)

  /**
   * The org.json object reaches Gson only through its toString text.
   */
  fun toMap(value: JSONObject): Map<String, Any> =
    GSON.fromJson<Map<String, Any>>(value.toString(), TYPE_OBJECT)

  @JvmStatic
  fun <T> serialize(value: T, typeToken: TypeToken<T>?) =
    typeToken?.let { GSON.toJson(value, it.getType()) }

  fun <T> deserialize(json: String?, typeToken: TypeToken<T>?): T =
    GSON.fromJson(json, typeToken?.type)

  fun <T> serialize(value: T): String =
    GSON.toJson(value)
}
