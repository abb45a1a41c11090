/*
 * CartEntry pairs an item with a quantity and converts lists of entries to and from a JSON array
 * string. Writing takes the object CartGson.toGson builds for the item and adds a "Quantity"
 * number to it. Reading takes Quantity back out and hands that same object to CartGson.fromGson.
 * toMap and toList give the Map form through Serializer.
 */
package com.telnovan.android.data.model.pojo

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.telnovan.android.data.model.Item
import com.telnovan.android.util.CartGson
import com.telnovan.android.util.Serializer

class CartEntry(val item: Item, val quantity: Int) {

    /**
     * Price times quantity, e.g. 49 dollars and quantity 2 gives 98.0.
     */
    val totalCostInDollars: Double
        get() = (item.priceInDollars * quantity).toDouble()

    companion object {

        private fun toGson(entries: List<CartEntry>): JsonArray {
            val array = JsonArray()
            for (entry in entries) {
                array.add(toGson(entry))
            }
            return array
        }

        // Quantity sits beside the item's own fields in one flat object, and fromGson reads it
        // back from that same object, so both sides must keep this layout.
        private fun toGson(item: CartEntry): JsonObject {
            val json = CartGson.toGson(item.item)
            json.add("Quantity", JsonPrimitive(item.quantity))
            return json
        }

        fun serialize(entries: List<CartEntry>): String {
            return toGson(entries).toString()
        }

        // Every array element must be a JSON object, since asJsonObject throws for anything else;
        // an object without "Quantity" fails when fromGson reads it.
        fun deserialize(value: String): List<CartEntry> {
            val array = Serializer.toGsonArray(value)
            val result = mutableListOf<CartEntry>()

            for (o in array) {
                val json = o.asJsonObject
                val entry = fromGson(json)
                result.add(entry)
            }

            return result
        }

        fun toMap(item: CartEntry): Map<String, Any> {
            return Serializer.toMap(toGson(item))
        }

        @JvmStatic fun fromGson(json: JsonObject): CartEntry {
            val quantity = json.get("Quantity").asInt
            return CartEntry(CartGson.fromGson(json), quantity)
        }

        // Null entries are skipped.
        @JvmStatic fun toList(items: List<CartEntry?>?): ArrayList<Map<String, Any>>? {
            // The list is null exactly when items is null, so a null input returns null rather
            // than an empty list.
            val list = items?.let { ArrayList<Map<String, Any>>(it.size) }

            items?.forEach { entry ->
                if (list != null && entry != null) {
                    list.add(toMap(entry))
                }
            }

            return list
        }
    }
}
