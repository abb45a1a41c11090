package com.telnovan.android.util

import com.google.gson.JsonObject
import com.telnovan.android.data.model.adapter.CartItem
import com.telnovan.android.ui.common.DetailRenderers

object CartGsonNew {
    /**
     * Without a Type key the item is read as Shirt; a Type whose getAsString() is null throws
     * NullPointerException.
     */
    fun fromGson(json: JsonObject): CartItem =
        (if ( !json.has("Type")) {
            "Shirt"
        } else {
            json.get("Type").asString!!
        }).let {
            DetailRenderers[it].fromGsonNew(json)
        }

    fun fromGson(jsonString: String): CartItem =
        fromGson(Serializer.toGsonObject(jsonString))

    fun toGson(item: CartItem): JsonObject =
        DetailRenderers[item].toGson(item)

}
