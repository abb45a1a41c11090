/*
 * Describes a monogram with string fields: whether one exists, its letters, the offered locations
 * and thread colors, and the chosen location, font and thread colors. It is written to an Android
 * Parcel and rebuilt from it field by field, so it can travel between components.
 */
package com.telnovan.android.data.model.pojo.customization

import android.os.Parcel
import android.os.Parcelable

data class MonogramModel(
    var monogramExists: String = "No",
    var monogramLetters: String = "",
    var monogramLocations: ArrayList<String> = arrayListOf(),
    var threadColors: ArrayList<String> = arrayListOf(),
    var selectedLocation: String = "None",
    var selectedFont: String = "None",
    var selectedThreadColors: String = "None"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The seven values are written in constructor order, and createFromParcel reads them back
        // in that exact order, so reordering either side shifts every later field.
        parcel.writeString(monogramExists)
        parcel.writeString(monogramLetters)
        parcel.writeStringList(monogramLocations)
        parcel.writeStringList(threadColors)
        parcel.writeString(selectedLocation)
        parcel.writeString(selectedFont)
        parcel.writeString(selectedThreadColors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MonogramModel> {
        override fun createFromParcel(parcel: Parcel): MonogramModel {
            return MonogramModel(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.createStringArrayList() as ArrayList<String>,
                parcel.createStringArrayList() as ArrayList<String>,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<MonogramModel?> {
            return arrayOfNulls(size)
        }
    }

}
