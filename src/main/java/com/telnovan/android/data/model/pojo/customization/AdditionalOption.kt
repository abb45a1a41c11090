/*
 * Holds the user's extra tailoring choices, mostly as strings defaulting to "No" or "0", plus
 * pocket and watch-position lists and a map from button-colour names to ints, so they can be
 * passed between Android components as a Parcelable. writeToParcel flattens the fields in
 * constructor order, and createFromParcel rebuilds the object by reading values back by position
 * in that same order. The button-colour map uses its own presence flag and size prefix.
 */
package com.telnovan.android.data.model.pojo.customization

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class to store the additional customization options selected by the user
 * */
data class AdditionalOption(
    var selectedPleatedPants: String = "No",
    var selectedInvisiStretch: String = "No",
    var selectedSuspenderButtons: String = "No",
    var selectedCuffedHem: String = "No",
    var extraPants: String = "0",
    var vest: String = "No",
    var buttonHoles: String = "No",
    var vestPrice: String = "0",
    var collarStaysPrice: String = "0",
    var buttonHolesPrice: String = "0",
    var selectedBeltLoopsRemoved: String = "No",
    var selectedCellPhonePocket: String? = "No",
    var selectedNameLabel: String? = "No",
    var pockets: ArrayList<String>? = null,
    var buttonColors: HashMap<String, Int>? = null,
    var watchPositions: ArrayList<String>? = null,
    var selectedContrastCollar: String = "No",
    var selectedExtraCollarStays: String = "No",
    var selectedPantsCuff: String = "No",
    var selectedPocket: String = "No Pocket",
    var selectedButtonColor: String = "White",
    var selectedWatchPosition: String = "No Watch"
) : Parcelable {
    /**
     * Fields are written in constructor order because createFromParcel reads by position. Adding,
     * removing or reordering a field needs the same change in both methods, or later values land
     * in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedPleatedPants)
        parcel.writeString(selectedInvisiStretch)
        parcel.writeString(selectedSuspenderButtons)
        parcel.writeString(selectedCuffedHem)
        parcel.writeString(extraPants)
        parcel.writeString(vest)
        parcel.writeString(buttonHoles)
        parcel.writeString(vestPrice)
        parcel.writeString(collarStaysPrice)
        parcel.writeString(buttonHolesPrice)
        parcel.writeString(selectedBeltLoopsRemoved)
        parcel.writeString(selectedCellPhonePocket)
        parcel.writeString(selectedNameLabel)
        // writeStringList keeps a null list distinct from an empty one, and createStringArrayList
        // reads it back as null.
        parcel.writeStringList(pockets)
        // 0 marks a null map; otherwise 1 followed by size and entries
        parcel.writeInt(if (buttonColors == null) 0 else 1)
        // For a two-entry map the writer emits 1, 2, key, colour, key, colour, which is six
        // values.
        buttonColors?.let { colors ->
            parcel.writeInt(colors.size)
            colors.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeInt(value)
            }
        }
        parcel.writeStringList(watchPositions)
        parcel.writeString(selectedContrastCollar)
        parcel.writeString(selectedExtraCollarStays)
        parcel.writeString(selectedPantsCuff)
        parcel.writeString(selectedPocket)
        parcel.writeString(selectedButtonColor)
        parcel.writeString(selectedWatchPosition)
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up when
     * unparcelling this class.
     */
    companion object CREATOR : Parcelable.Creator<AdditionalOption> {
        override fun createFromParcel(parcel: Parcel): AdditionalOption {
            // Arguments follow the constructor order. The eleven leading and six trailing non-null
            // strings use !!, so reading a null at any of those positions throws
            // NullPointerException.
            return AdditionalOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList() as ArrayList<String>?,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size serves as the HashMap's initial capacity and as the exact count of
                    // key/value pairs to read.
                    val size = parcel.readInt()
                    HashMap<String, Int>(size).apply {
                        repeat(size) {
                            // A null key read from the parcel is stored as an empty string.
                            put(parcel.readString().orEmpty(), parcel.readInt())
                        }
                    }
                },
                parcel.createStringArrayList() as ArrayList<String>?,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdditionalOption?> {
            // Supplies an array of nulls of the requested size, as Parcelable.Creator requires for
            // arrays.
            return arrayOfNulls(size)
        }
    }
}
