package com.telnovan.android.util

import com.google.gson.JsonObject
import com.telnovan.android.data.model.Item
import com.telnovan.android.ui.common.DetailRenderers

object CartGson {
    /**
     * A missing Type key falls back to Shirt; a Type whose getAsString() is null throws
     * NullPointerException.
     */
    fun fromGson(json: JsonObject): Item =
        (if ( !json.has("Type")) {
            "Shirt"
        } else {
            json.get("Type").asString!!
        }).let {
            DetailRenderers[it].fromGson(json)
        }

    fun fromGson(jsonString: String): Item =
        fromGson(Serializer.toGsonObject(jsonString))

    fun toGson(item: Item): JsonObject =
        DetailRenderers[item].toGson(item)
}
