/*
 * Holds one brand's size entry. Gson fills it from JSON using the SerializedName keys, and it
 * moves between Android components as a Parcelable, with writeToParcel and
 * Creator.createFromParcel working as a matched pair.
 */
package com.telnovan.android.data.model.mr

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WomanBrandSizes(
  @field:SerializedName("brandName") val brandName: String,
  @field:SerializedName("brandLogoUrl") val brandLogoUrl: String,
  @field:SerializedName("brandLogoWatermarkUrl") val brandLogoWatermarkUrl: String,
  @field:SerializedName("category") val category: String,
  @field:SerializedName("categoryLabelHuman") val categoryLabelHuman: String,
  @field:SerializedName("sizeValue") val sizeValue: String,
  @field:SerializedName("fitPercentage") val fitPercentage: Double,
  @field:SerializedName("fitDescription") val fitDescription: String,
  @field:SerializedName("fitDescriptionColor") val fitDescriptionColor: String,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes the nine fields in a fixed order, with fitPercentage as the only double.
   * createFromParcel reads them back in the same sequence, so any added, removed or reordered
   * field must change in both places.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(brandName)
    writeString(brandLogoUrl)
    writeString(brandLogoWatermarkUrl)
    writeString(category)
    writeString(categoryLabelHuman)
    writeString(sizeValue)
    writeDouble(fitPercentage)
    writeString(fitDescription)
    writeString(fitDescriptionColor)
  }

  class Creator : Parcelable.Creator<WomanBrandSizes> {
    /**
     * Each string read is asserted non-null with !!, matching the non-null constructor types, so a
     * null read throws instead of building an object.
     */
    override fun createFromParcel(parcel: Parcel): WomanBrandSizes = with(parcel) {
      WomanBrandSizes(
        brandName = readString()!!,
        brandLogoUrl = readString()!!,
        brandLogoWatermarkUrl = readString()!!,
        category = readString()!!,
        categoryLabelHuman = readString()!!,
        sizeValue = readString()!!,
        fitPercentage = readDouble(),
        fitDescription = readString()!!,
        fitDescriptionColor = readString()!!,
      )
    }

    override fun newArray(size: Int): Array<WomanBrandSizes?> {
        return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks for a Parcelable's
     * creator.
     */
    @JvmField
        val CREATOR: Parcelable.Creator<WomanBrandSizes> = Creator()
  }
}
