/*
 * Builds an order record in the Parse class OrderSubmission, storing cart entries, shipping
 * address, price, payment token and related ids under fixed keys.
 */
package com.telnovan.android.data.model.parse

import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.pojo.MyAddress
import com.parse.ParseClassName
import com.parse.ParseObject
import org.json.JSONObject

@ParseClassName("OrderSubmission")
class OrderSubmission : ParseObject() {

  /**
   * A gift card id becomes a pointer to an unfetched GiftCard object. A null writes
   * JSONObject.NULL, so the field is explicitly cleared rather than left unset.
   */
  fun setGiftCard(value: String?) {
    if (value != null) {
      put("selectedGiftCard", createWithoutData("GiftCard", value))
    } else {
      put("selectedGiftCard", JSONObject.NULL)
    }
  }

  fun setItems(items: List<CartEntry>?) {
    put("OrderDetails", CartEntry.toList(items)!!)
  }

  fun setMovieUploadObjectId(value: String) {
    put("movieUploadObjectID", value)
  }

  fun setOwnerUsername(value: String) {
    put("OWNER", value)
  }

  fun setQuotedPriceCents(value: Double) {
    put("quotedPrice", value)
  }

  fun setShippingAddress(value: MyAddress) {
    put("shippingAddress", value.toMap())
  }

  fun setStripeToken(value: String) {
    put("stripeToken", value)
  }
}
