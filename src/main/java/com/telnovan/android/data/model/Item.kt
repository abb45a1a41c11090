/*
 * Wraps a mutable map of field values for one item. The price, name and preview getters all read
 * from the ConfigOption stored under Fabric.
 */
package com.telnovan.android.data.model

import android.net.Uri

import com.telnovan.android.data.model.cdn.ConfigOption

class Item(var data: MutableMap<String, Any>, typeObject: IItemCompanion) {

  /**
   * Read once at construction, so data must hold a ConfigOption under Fabric or the cast throws.
   * Later changes to data do not update it.
   */
  val fabric: ConfigOption = get("Fabric") as ConfigOption
  val type: String = typeObject.getTypeName()

  operator fun get(key: String): Any? = data[key]

  fun toEditorState(): Map<String, Any?> {
    return data.toMap()
  }

  val backendName: String
    get() = fabric.backendName

  /**
   * Optional prices fall back to 0 when the option has none, while priceInDollars below reads its
   * value with no fallback.
   */
  val buttonHolesPrice: Int
    get() = if (fabric.buttonHolesPrice.isPresent()) fabric.buttonHolesPrice.get()!! as Int else 0

  val collarStaysPrice: Int
    get() = if (fabric.collarStaysPrice.isPresent()) fabric.collarStaysPrice.get()!! as Int else 0

  val humanReadableName: String
    get() = fabric.humanReadableName

  val itemPreviewFile: Uri
    get() = fabric.itemPreviewFile

  val priceInDollars: Int
    get() = fabric.priceInDollars.get() as Int

  val vestPrice: Int
    get() = if (fabric.vestPrice.isPresent()) fabric.vestPrice.get()!! as Int else 0
}
