/*
 * Saves and loads per-garment lists of option choices as JSON array strings, under keys built from
 * a fixed prefix, the garment name and the option name. Instances only carry the two names. All
 * storage goes through the companion's static calls. storeChoicesStatic writes the array, and
 * fetchChoices reads it back as ConfigOption entries.
 */
package com.telnovan.android.data.model.custom

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.telnovan.android.data.model.cdn.ConfigOption
import com.telnovan.android.data.model.designer.IConfigOption
import com.telnovan.android.ui.App
import com.telnovan.android.util.Serializer

/**
 * The constructor is private, so instances come only from make.
 */
class GalleryProductOption private constructor(val garmentName: String, val optionName: String) {

    companion object Statics {
        private const val KEY_PREFIX = "com.telnovan.android.designer.v2"

        /**
         * Builds the storage key, e.g. garment "G" and name "Fabric" give
         * "com.telnovan.android.designer.v2.G.Fabric".
         */
        private fun formKey(garment: String, name: String): String {
            return "$KEY_PREFIX.$garment.$name"
        }

        fun make(garment: String, key: String): GalleryProductOption {
            return GalleryProductOption(garment, key)
        }

        fun fetchChoices(garment: String, name: String): List<IConfigOption> {
            val dsi = App.dsi
            // If App.dsi is null, the safe call gives null, and Kotlin's nullable toString turns
            // that into "null" as well, so this case also returns an empty list.
            val jsonArrayString = dsi?.getNullOk(formKey(garment, name), String::class.java).toString()
            val retArray = arrayListOf<IConfigOption>()
            // A missing value is stringified to "null"
            if (jsonArrayString == "null") return retArray

            // Each stored element is read as an object and tagged with the option name.
            val choices = Serializer.toGsonArray(jsonArrayString)
            for (choice in choices) {
                retArray += ConfigOption(choice.asJsonObject, name)
            }
            return retArray
        }

        /**
         * App.dsi must already be set, because the !! throws otherwise. Any existing value under
         * the same key is replaced.
         */
        fun storeChoicesStatic(garment: String, name: String, choices: List<JsonObject?>) {
            val dsi = App.dsi!!
            val choiceArray = JsonArray()
            for (choice in choices) {
                // Null choices are stored as JSON nulls, so each choice keeps its position in the
                // array.
                choiceArray.add(choice ?: JsonNull.INSTANCE)
            }
            dsi.put(formKey(garment, name), choiceArray.toString())
        }
    }
}
