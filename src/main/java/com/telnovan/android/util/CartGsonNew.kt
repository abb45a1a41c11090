package com.telnovan.android.util

import com.google.gson.JsonObject
import com.telnovan.android.data.model.adapter.CartItem
import com.telnovan.android.ui.common.DetailRenderers

object CartGsonNew {
    /**
     * Without a Type key the item is read as Shirt; a Type whose o() is null throws
     * NullPointerException.
     */
    fun fromGson(json: JsonObject): CartItem =
        (if ( !json.a.containsKey("Type")) {
            "Shirt"
        } else {
            json.v("Type").o()!!
        }).let {
            DetailRenderers[it].fromGsonNew(json)
        }

    fun fromGson(jsonString: String): CartItem =
        fromGson(Serializer.toGsonObject(jsonString))

    fun toGson(item: CartItem): JsonObject =
        DetailRenderers[item].toGson(item)

}
