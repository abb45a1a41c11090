/*
 * Holds the chosen cell-phone pocket style and location along with the list of offered locations.
 * It flattens them into an Android Parcel so the selection can be passed between components.
 */
package com.telnovan.android.data.model.pojo.customization

import android.os.Parcel
import android.os.Parcelable

data class CellPhonePocketModel(
    var cellPhonePocketLocations: ArrayList<String> = arrayListOf(),
    var selectedStyle: String = "Subtle",
    var selectedLocation: String = "Left"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match the read order in createFromParcel, because a Parcel carries
        // no field names.
        parcel.writeStringList(cellPhonePocketLocations)
        parcel.writeString(selectedStyle)
        parcel.writeString(selectedLocation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CellPhonePocketModel> {
        override fun createFromParcel(parcel: Parcel): CellPhonePocketModel {
            return CellPhonePocketModel(
                parcel.createStringArrayList() as ArrayList<String>,
                parcel.readString() as String,
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<CellPhonePocketModel?> {
            return arrayOfNulls(size)
        }
    }

}
