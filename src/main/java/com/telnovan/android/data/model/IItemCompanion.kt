/*
 * Builds items of one type from a list of FieldInfo descriptors and converts them back to JSON and
 * to table rows. Each builder first runs every field's extraction over the input, which is an
 * editor map or a Gson object, and keeps only non-null results. It then copies entries whose keys
 * are not declared fields unchanged. The Item builders pass this companion to Item, while the New
 * variants produce a CartItem tagged with the type name. The toGson methods reverse this: declared
 * fields are re-extracted from the stored data and written as strings or as the option's original
 * JSON, extras follow, and Type is written last.
 */
package com.telnovan.android.data.model

import android.content.Context
import android.widget.TableRow

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.telnovan.android.R
import com.telnovan.android.data.model.adapter.CartItem
import com.telnovan.android.data.model.cdn.ConfigOption
import com.telnovan.android.ui.common.DetailRenderer
import com.telnovan.android.util.TableRowsBuilder

import java.util.HashMap
import java.util.Locale

import timber.log.Timber

abstract class IItemCompanion(
  private val _typeName: String,
  private val _humanReadableName: String,
  private val fields: List<FieldInfo>
) : DetailRenderer {
  /**
   * Set of declared keys, used to tell declared fields apart from extra entries.
   */
  private val fieldKeys = fields.map { it.key }.toSet()

  /**
   * Copies only undeclared keys, so an extra entry can never overwrite a value already produced by
   * a field's extraction.
   */
  private fun copyFromEntries(
    entries: Iterable<Map.Entry<String, Any>>,
    dest: MutableMap<String, Any>
  ) {
    for (entry in entries) {
      if (!fieldKeys.contains(entry.key)) {
        dest[entry.key] = entry.value
      }
    }
  }


  override fun findField(key: String): FieldInfo? = fields.find { it.key == key }

  override fun fromEditorState(state: Map<String, Any>): Item {
    val data = HashMap<String, Any>()

    for (field in fields) {
      // Throws IllegalArgumentException when a search field is missing or a value has the wrong
      // kind, so the whole item fails to build.
      field.extractData(state, getTypeName())?.let { value ->
        data[field.key] = value
      }
    }

    copyFromEntries(state.entries, data)

    return Item(data, this)
  }

  override fun fromEditorStateNew(state: Map<String, Any>): CartItem {
    val data = HashMap<String, Any>()

    for (field in fields) {
      field.extractData(state, getTypeName())?.let { value ->
        data[field.key] = value
      }
    }

    copyFromEntries(state.entries, data)

    return CartItem(data = LinkedHashMap(data), type = getTypeName())
  }

  override fun fromGson(json: JsonObject): Item {
    val data = HashMap<String, Any>()

    for (field in fields) {
      field.extractJson(json, getTypeName())?.let { value ->
        data[field.key] = value
      }
    }

    // Extras from JSON are copied as raw JsonElement values, which is the form toGson later casts
    // them back to.
    copyFromEntries(json.entrySet(), data)

    return Item(data, this)
  }

  override fun fromGsonNew(json: JsonObject): CartItem {
    val data = HashMap<String, Any>()

    for (field in fields) {
      field.extractJson(json, getTypeName())?.let { value ->
        data[field.key] = value
      }
    }

    copyFromEntries(json.entrySet(), data)

    return CartItem(data = LinkedHashMap(data), type = getTypeName())
  }

  override fun getHumanReadableTypeName(): String = _humanReadableName

  /**
   * Empty when there is no MonogramLocation field or it has no options.
   */
  override fun getMonogramLocationChoices(): List<String> =
    (findField("MonogramLocation")?.options?.filter { "None" != it } ?: emptyList()).toMutableList()

  override fun getTypeName(): String = _typeName

  override fun hasField(key: String): Boolean = findField(key) != null

  override fun hasMonogram(): Boolean = findField("MonogramExists") != null

  /**
   * Re-extracts each value from item.data instead of reading it directly, so defaults and mappings
   * apply here too.
   */
  override fun renderAsTable(context: Context, item: Item): List<TableRow> {
    val builder = TableRowsBuilder(context)

    val monogram = mutableMapOf<String, String>()
    for (field in fields) {
      val value = field.extractData(item.data, getTypeName()) ?: continue
      when (value) {
        is String -> {
          // String values of Monogram-prefixed fields are collected for the block below instead of
          // getting their own row. For example, MonogramLetters "ABC" shows up only in the
          // monogram rows, and only when MonogramExists is "Yes".
          if (field.key.startsWith("Monogram")) {
            monogram[field.key] = value
          } else {
            // Locale.ROOT keeps the upper-casing independent of the device language.
            builder.add(field.humanReadableName.uppercase(Locale.ROOT), value)
          }
        }
        else -> {
          builder.add(field.humanReadableName.uppercase(Locale.ROOT), (value as ConfigOption).humanReadableName)
        }
      }
    }

    // Runs only for types that declare a MonogramExists field.
    if (hasMonogram()) {
      if (monogram["MonogramExists"] == "Yes") {
        val letters = monogram["MonogramLetters"]
        val location = monogram["MonogramLocation"]
        // When MonogramExists is "Yes", font and color must each hold one of the listed names.
        // Anything else, including a missing value, throws IllegalStateException and no rows are
        // returned.
        val font = when (monogram["MonogramFont"]) {
          "Script" -> "fonts/texgyrechorusmediumitalic.ttf"
          "Block" -> "fonts/timesalt.ttf"
          else -> throw IllegalStateException("Invalid MonogramFont: ${monogram["MonogramFont"]}")
        }
        val color = when (monogram["MonogramColor"]) {
          "Red" -> R.color.wc_red
          "Blue" -> R.color.wc_blue
          "Gray" -> R.color.wc_gray
          "Gold" -> R.color.wc_gold
          "Black" -> R.color.wc_black
          "White" -> R.color.wc_white
          else -> throw IllegalStateException("Invalid MonogramColor: ${monogram["MonogramColor"]}")
        }

        // Rows follow a fixed order: the flag, the letters in the chosen font, the color, then the
        // location. Letters and location are left out when absent.
        builder.add("Monogram", "Yes")
        letters?.let { builder.add("→ NameTagLetters", letters, font) }
        builder.add("→ Color", color)
        location?.let { builder.add("→ NameTagLocation", location) }
      } else {
        builder.add("Monogram", "No")
      }
    }

    return builder.build()
  }

  /**
   * Every undeclared entry other than Type must already be a JsonElement, otherwise the cast
   * throws ClassCastException.
   */
  override fun toGson(item: CartItem): JsonObject {
    val json = JsonObject()

    for (field in fields) {
      val value = field.extractData(item.data, getTypeName()) ?: continue
      if (field.isString) {
        json.addProperty(field.key, (value as String))
      } else {
        json.add(field.key, (value as ConfigOption).originalJson)
      }
    }

    for (entry in item.data.entries) {
      if (!fieldKeys.contains(entry.key) && entry.key != "Type") {
        json.add(entry.key, entry.value as JsonElement)
      }
    }

    // Type always comes from this companion, never from the item's stored data, which the loop
    // above skips.
    json.addProperty("Type", getTypeName())

    return json
  }

  override fun toGson(item: Item): JsonObject {
    val json = JsonObject()

    for (field in fields) {
      val value = field.extractData(item.data, getTypeName()) ?: continue
      if (field.isString) {
        json.addProperty(field.key, (value as String))
      } else {
        json.add(field.key, (value as ConfigOption).originalJson)
      }
    }

    for (entry in item.data.entries) {
      if (!fieldKeys.contains(entry.key) && entry.key != "Type") {

        Timber.d("HIII" + entry.key + entry.value)
        // extra string values are left out of the JSON
        if (entry.value !is String){
          json.add(entry.key, entry.value as JsonElement)
        }
      }
    }

    json.addProperty("Type", getTypeName())

    return json
  }


}
