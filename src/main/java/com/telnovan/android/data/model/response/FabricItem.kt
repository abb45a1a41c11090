/*
 * Describes a fabric as Gson reads it from JSON and lets it pass between Android components as a
 * Parcelable. The Parcel constructor reads values in exactly the order writeToParcel writes them,
 * so the two must change together or later fields get the wrong data. ORIGINAL_PRICE is sent as a
 * presence flag before its value, and CATEGORIES as a count followed by its strings.
 */
package com.telnovan.android.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashSet

data class FabricItem(
    @SerializedName("HIGHLIGHT_TEXT") var HIGHLIGHT_TEXT: String? = "",
    @SerializedName("DETAILS_IMAGES") val DETAILS_IMAGES: List<String>,
    @SerializedName("PRICE") var PRICE: Int,
    @SerializedName("ORIGINAL_PRICE") var ORIGINAL_PRICE: Int? = 0,
    @SerializedName("FNCBH_PRICE") val FNCBH_PRICE: Int = 0,
    @SerializedName("COLLAR_STAYS_PRICE") val COLLAR_STAYS_PRICE: Int = 0,
    @SerializedName("VEST_PRICE") val VEST_PRICE: Int = 0,
    @SerializedName("BACKEND_NAME") val BACKEND_NAME: String,
    @SerializedName("ITEM_PREVIEW_FILE") val ITEM_PREVIEW_FILE: String,
    @SerializedName("DETAILS_TEXT") val DETAILS_TEXT: String,
    @SerializedName("HIGHRES_DETAILS_IMAGES") val HIGHRES_DETAILS_IMAGES: List<String>,
    @SerializedName("CATEGORIES") val CATEGORIES: Set<String>,
    @SerializedName("HUMAN_READABLE_NAME") val HUMAN_READABLE_NAME: String,
    @SerializedName("DEFAULT_BUTTON_COLOR") val DEFAULT_BUTTON_COLOR: String? = null
) : Parcelable {
    /**
     * A null HIGHLIGHT_TEXT stays null here rather than taking the "" default, because Kotlin
     * defaults apply only to omitted arguments. Each !! throws if the Parcel holds null where a
     * non-null property is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        // presence flag, then the value when present
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.run {
            // The count is the one writeToParcel writes first. A LinkedHashSet keeps the written
            // order, so categories written as 2, "A", "B" come back as "A" then "B".
            val length = readInt()
            LinkedHashSet<String>(length).apply {
                repeat(length) { add(readString()!!) }
            }
        },
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(HIGHLIGHT_TEXT)
        writeStringList(DETAILS_IMAGES)
        writeInt(PRICE)
        // presence flag, then the value when present
        ORIGINAL_PRICE?.let {
            // For ORIGINAL_PRICE 500 this writes 1 then 500. For null only 0 is written, and the
            // constructor's flag check turns that back into null.
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeInt(FNCBH_PRICE)
        writeInt(COLLAR_STAYS_PRICE)
        writeInt(VEST_PRICE)
        writeString(BACKEND_NAME)
        writeString(ITEM_PREVIEW_FILE)
        writeString(DETAILS_TEXT)
        writeStringList(HIGHRES_DETAILS_IMAGES)
        CATEGORIES.let {
            writeInt(it.size)
            it.forEach { str ->
                writeString(str)
            }
        }
        writeString(HUMAN_READABLE_NAME)
        writeString(DEFAULT_BUTTON_COLOR)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FabricItem> {
        override fun createFromParcel(parcel: Parcel): FabricItem {
            return FabricItem(parcel)
        }

        override fun newArray(size: Int): Array<FabricItem?> {
            return arrayOfNulls<FabricItem>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FabricItem> = Creator()
    }
}
