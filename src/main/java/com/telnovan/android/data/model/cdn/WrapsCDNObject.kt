/*
 * Base class for CDN models backed by a Gson JsonObject. Names are read from the JSON on each
 * access, and the JSON object itself is handed out.
 */
package com.telnovan.android.data.model.cdn

import com.google.gson.JsonObject
import com.telnovan.android.data.model.designer.IIdentifiable

abstract class WrapsCDNObject(val underlying: JsonObject): IIdentifiable {
    override val backendName: String
      get() {
        // BACKEND_NAME must be present, because a missing key leaves nothing to call asString on.
        return underlying.get("BACKEND_NAME").asString
    }
    override val humanReadableName: String
      get() {
        return underlying.get("HUMAN_READABLE_NAME").asString
    }

    override val originalJson: JsonObject
      get() {
        // Returns the same JsonObject, so changes made through it show up in every getter.
        return underlying
    }

    override fun toString(): String {
        return underlying.toString()
    }
}
