/*
 * Wraps the Parse class Partner, exposing its text and image URL columns as nullable read-only
 * properties with paired setters that write the same keys. getString yields null when a column is
 * missing, so callers must handle null on every read.
 */
package com.telnovan.android.data.model.parse

import com.parse.ParseClassName
import com.parse.ParseObject

@ParseClassName("Partner")
class Partner : ParseObject() {

  companion object {
    val TAG = Companion::class.toString()
  }

  val backendName: String?
    get() = getString("backendName")

  val descriptionCopy: String?
    get() = getString("descriptionCopy")

  val frontendName: String?
    get() = getString("frontendName")

  /**
   * The key uses the shortened Img spelling, as do logoImageUrl, tileImageUrl and their setters,
   * so renaming only one side would read or write a different column.
   */
  val heroShotImageUrl: String?
    get() = getString("heroShotImgUrl")

  val logoImageUrl: String?
    get() = getString("logoImgUrl")

  val measuredUserHandoffCopy: String?
    get() = getString("measuredUserHandoffCopy")

  val productDescription: String?
    get() = getString("productDescription")

  val referringUrl: String?
    get() = getString("referringUrl")

  val tileImageUrl: String?
    get() = getString("tileImgUrl")

  val unmeasuredUserOnboardingCopy: String?
    get() = getString("unmeasuredUserOnboardingCopy")

  /**
   * A null value leaves the stored column untouched, and every setter below uses the same guard.
   */
  fun setBackendName(value: String?) {
    if (value != null) put("backendName", value)
  }

  fun setDescriptionCopy(value: String?) {
    if (value != null) put("descriptionCopy", value)
  }

  fun setFrontendName(value: String?) {
    if (value != null) put("frontendName", value)
  }

  fun setHeroShotImageUrl(value: String?) {
    if (value != null) put("heroShotImgUrl", value)
  }

  fun setLogoImageUrl(value: String?) {
    if (value != null) put("logoImgUrl", value)
  }

  fun setMeasuredUserHandoffCopy(value: String?) {
    if (value != null) put("measuredUserHandoffCopy", value)
  }

  fun setProductDescription(value: String?) {
    if (value != null) put("productDescription", value)
  }

  fun setReferringUrl(value: String?) {
    if (value != null) put("referringUrl", value)
  }

  fun setTileImageUrl(value: String?) {
    if (value != null) put("tileImgUrl", value)
  }

  fun setUnmeasuredUserOnboardingCopy(value: String?) {
    if (value != null) put("unmeasuredUserOnboardingCopy", value)
  }
}
