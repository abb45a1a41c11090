/*
 * Describes one keyed field of an item and turns its raw value, taken from an editor map or a Gson
 * object, into either a String or a ConfigOption. Both extractData and extractJson apply the same
 * rules. When search is true, a missing value throws; otherwise it falls back to defaultValue, and
 * string values are remapped once through defaultMappings. checkValue does the final type check
 * for map input and for defaults, so a value of the wrong kind raises IllegalArgumentException
 * naming name.key.
 */
package com.telnovan.android.data.model

import com.google.gson.JsonObject
import com.telnovan.android.data.model.cdn.ConfigOption

data class FieldInfo(
  val key: String,
  val search: Boolean,
  val isString: Boolean = false,
  val printName: String? = null,
  val defaultValue: Any? = null,
  val options: List<String>? = null,
  val defaultMappings: Map<String, String>? = null,
) {
  /**
   * Label shown to users: printName when given, otherwise the raw key.
   */
  val humanReadableName: String = printName ?: key

  private fun checkConfigOption(o: Any?, name: String): ConfigOption {
    if (o !is ConfigOption) {
      throw IllegalArgumentException("$name.$key not an ConfigOption (is $o)")
    }
    return o
  }

  private fun checkValue(o: Any?, name: String): Any? {
    return if (isString) {
      var s = parseString(o, name)
      if (options != null) {
        // the result is not used; values outside the list are accepted
        options.contains(s)
      }
      // Only one lookup is made, so with mappings {"A" to "B", "B" to "C"} an input of "A" yields
      // "B", not "C". Unmapped strings pass through unchanged.
      if (defaultMappings != null) {
        val t = defaultMappings[s]
        if (t != null) {
          s = t
        }
      }
      s
    } else {
      checkConfigOption(o, name)
    }
  }

  private fun parseString(o: Any?, name: String): String {
    if (o !is String) {
      throw IllegalArgumentException("$name.$key not a string (is $o)")
    }
    return o
  }

  fun extractData(data: Map<String, Any?>, name: String): Any? {
    var o = data[key]
    // A present but null entry counts the same as an absent key.
    if (search && o == null) {
      throw IllegalArgumentException("$name.$key is missing")
    }
    if (o == null) {
      o = defaultValue
    }

    return if (o != null) {
      checkValue(o, name)
    } else null
  }

  fun extractJson(json: JsonObject, name: String): Any? {
    // a key mapped to JSON null counts as absent
    val isNull = !json.has(key) || json.get(key) == null || json.get(key).isJsonNull

    if (search && isNull) {
      throw IllegalArgumentException("$name.$key required but not present")
    }

    val obj: Any?
    if (isNull) {
      // With no JSON value and no default, the result is null and no type check runs.
      obj = defaultValue ?: return null
    } else {
      val inner = json.get(key)
      if (isString) {
        if (inner.isJsonPrimitive && inner.asJsonPrimitive.isString) {
          var tmp = inner.asString
          if (defaultMappings != null) {
            val t = defaultMappings[tmp]
            if (t != null) {
              tmp = t
            }
          }
          obj = tmp
        } else {
          throw IllegalArgumentException("$name.$key not a JSON string (is $inner)")
        }
      } else {
        if (inner.isJsonObject && !inner.isJsonNull) {
          // Any JSON object is wrapped as a ConfigOption under this key, while a string, number or
          // array throws below.
          obj = ConfigOption(inner.asJsonObject, key)
        } else {
          throw IllegalArgumentException("$name.$key not a JSON object (is $inner)")
        }
      }
    }

    // For strings read from JSON, defaultMappings was already applied above, so only other values go through checkValue.
    return if (isString && !isNull) obj else checkValue(obj, name)
  }
}
