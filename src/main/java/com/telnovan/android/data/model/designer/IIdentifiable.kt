package com.telnovan.android.data.model.designer

import com.google.gson.JsonObject

/**
 * An object which is identifiable by name
 */
interface IIdentifiable {
    /**
     * Backend handler
     */
    val backendName: String

    /**
     * Human-Readable description
     */
    val humanReadableName: String
    /**
     * The Gson object is exposed as-is next to the typed name properties.
     */
    val originalJson: JsonObject
}
