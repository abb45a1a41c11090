/*
 * Wraps one option's CDN JSON object and exposes it through IConfigOption, reading every field
 * straight from the underlying object. Most getters reparse the JSON on each access, while filter,
 * defaultButtonColor, pantsPriceInDollars and hasDetailsView are read once when the object is
 * built. Identity rests only on backendName from WrapsCDNObject, so two wrappers with the same
 * name compare equal even if their other JSON differs. flavorText depends on priceInDollars, and
 * the three details getters depend on hasDetailsView.
 */
package com.telnovan.android.data.model.cdn

import android.net.Uri

import com.google.common.base.Optional
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableSet
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.telnovan.android.data.model.designer.ConfigOptionUtil
import com.telnovan.android.data.model.designer.IConfigOption
import com.telnovan.android.util.uiutil.GsonUtil

class ConfigOption(o: JsonObject, override val optionType: String): WrapsCDNObject(o), IConfigOption {
    /**
     * A missing or non-array RESTRICTED_TO gives an empty set, and ImmutableSet drops duplicates,
     * so ["a","b","a"] becomes {a, b}. A new set is built on every access.
     */
    override val restrictedTo: Set<String>
      get() {
        val optionElement: JsonElement? = underlying.get("RESTRICTED_TO")
        val builder: ImmutableSet.Builder<String> = ImmutableSet.Builder<String>()
        if (optionElement != null && optionElement.isJsonArray) {
            for (element in optionElement.asJsonArray) {
                builder.add(element.asString)
            }
        }
        val categories = builder.build()
        return categories
    }

    override fun getString(key: String): String? {
        return GsonUtil.getString(underlying, key, null)
    }

    /**
     * Read once at construction, so later edits to the underlying JSON do not reach this value.
     */
    override val filter: String? = getString("FILTER")

    override val defaultButtonColor: String? = getString("DEFAULT_BUTTON_COLOR")

  /**
   * Follows the same rule as restrictedTo: anything other than a JSON array gives an empty set.
   */
  override val categories: Set<String>
    get() {
        val optionElement = underlying.get("CATEGORIES")
        val builder: ImmutableSet.Builder<String> = ImmutableSet.Builder<String>()
        if (optionElement != null && optionElement.isJsonArray) {
            for (element in optionElement.asJsonArray) {
                builder.add(element.asString)
            }
        }
        val categories = builder.build()
        return categories
    }

  /**
   * Only a JSON number counts. A string such as "25" is a JsonPrimitive that fails isNumber, so it
   * gives absent, as does null or a missing key.
   */
  override val priceInDollars: Optional<Int>
    get() {
        return if (underlying.has("PRICE") && underlying.get("PRICE") is JsonPrimitive && underlying.get("PRICE")!!.asJsonPrimitive.isNumber) {
            Optional.of(underlying.get("PRICE")!!.asInt)
        } else Optional.absent()
    }

  /**
   * ITEM_PREVIEW_FILE must be present. Unlike the other fields, it has no fallback for a missing
   * key.
   */
  override val itemPreviewFile: Uri
    get() {
        val path = underlying.get("ITEM_PREVIEW_FILE").asString
        return ConfigOptionUtil.pathToUri(path)
    }

    /**
     * Evaluated once at construction, like filter.
     */
    override val pantsPriceInDollars: Int? = GsonUtil.getInteger(underlying, "PANTS_PRICE", null)

    /**
     * Built the same way as restrictedTo, from the RESTRICTED_FROM key.
     */
    override val restrictedFrom: Set<String>
      get() {
        val optionElement = underlying.get("RESTRICTED_FROM")
        val builder: ImmutableSet.Builder<String> = ImmutableSet.Builder<String>()
        if (optionElement != null && optionElement.isJsonArray) {
            for (element in optionElement.asJsonArray) {
                builder.add(element.asString)
            }
        }
        val categories = builder.build()
        return categories
    }

  /**
   * Hashes only backendName to stay consistent with equals.
   */
  override fun hashCode(): Int {
      return backendName.hashCode()
  }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ConfigOption::class.java != other::class.java) return false
        val that: ConfigOption = other as ConfigOption

        return backendName == that.backendName
    }

  /**
   * Follows the same number check as priceInDollars.
   */
  override val vestPrice: Optional<Int>
      get() {
      return if (underlying.has("VEST_PRICE") && underlying.get("VEST_PRICE") is JsonPrimitive && underlying.get("VEST_PRICE")!!.asJsonPrimitive.isNumber) {
          Optional.of(underlying.get("VEST_PRICE")!!.asInt)
      } else Optional.absent()
  }

  override val collarStaysPrice: Optional<Int>
      get() {
      return if (underlying.has("COLLAR_STAYS_PRICE") && underlying.get("COLLAR_STAYS_PRICE") is JsonPrimitive && underlying.get("COLLAR_STAYS_PRICE")!!.asJsonPrimitive.isNumber) {
          Optional.of(underlying.get("COLLAR_STAYS_PRICE")!!.asInt)
      } else Optional.absent()
  }

  /**
   * The price is read from the FNCBH_PRICE key.
   */
  override val buttonHolesPrice: Optional<Int>
      get() {
      return if (underlying.has("FNCBH_PRICE") && underlying.get("FNCBH_PRICE") is JsonPrimitive && underlying.get("FNCBH_PRICE")!!.asJsonPrimitive.isNumber) {
          Optional.of(underlying.get("FNCBH_PRICE")!!.asInt)
      } else Optional.absent()
  }

  // A details view needs both the text and the images
  override val hasDetailsView: Boolean = underlying.has("DETAILS_TEXT") && underlying.has("DETAILS_IMAGES")

  /**
   * Returns null whenever hasDetailsView is false, even if DETAILS_TEXT on its own is present.
   */
  override val detailsText: String?
    get() {
        return if (hasDetailsView) underlying.get("DETAILS_TEXT").asString else null
    }

  /**
   * When hasDetailsView is true, DETAILS_IMAGES must be a JSON array of path strings, each turned
   * into a Uri in order.
   */
  override val detailsImages: List<Uri>?
    get() {
        return if (hasDetailsView) {
            val builder = ImmutableList.builder<Uri>()
            for (element in underlying.get("DETAILS_IMAGES").asJsonArray) {
                builder.add(ConfigOptionUtil.pathToUri(element.asString))
            }
            builder.build()
        } else null
    }

  override val highResDetailsImages: List<Uri>?
    get() {
        return if (hasDetailsView) {
            val images: JsonArray? = underlying.getAsJsonArray("HIGHRES_DETAILS_IMAGES")
            // A details view without HIGHRES_DETAILS_IMAGES gives an empty list rather than null.
            // Null only means there is no details view at all.
            if (!underlying.has("HIGHRES_DETAILS_IMAGES")) ImmutableList.of() else {
                val builder = ImmutableList.builder<Uri>()
                for (element in images!!) {
                    builder.add(ConfigOptionUtil.pathToUri(element.asString))
                }
                builder.build()
            }
        } else null
    }

  /**
   * A numeric PRICE wins. With PRICE 25, the text comes from formatPriceAsFlavorText(25) and
   * FLAVOR_TEXT is ignored. Without a price, FLAVOR_TEXT is used if present.
   */
  override val flavorText: Optional<String>
      get() {
      return if (priceInDollars.isPresent) {
          Optional.of(ConfigOptionUtil.formatPriceAsFlavorText(priceInDollars.get()))
      } else {
          val text = underlying.get("FLAVOR_TEXT")
          if (text == null) Optional.absent() else Optional.of(text.asString)
      }
  }
}
