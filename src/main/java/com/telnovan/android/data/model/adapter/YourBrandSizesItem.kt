/*
 * Parcels an optional WomanBrandSizes together with an Int type. A leading 0 or 1 marker records
 * whether the sizes object is present, so the Creator reads the nested object only when the marker
 * is nonzero.
 */
package com.telnovan.android.data.model.adapter

import android.os.Parcel
import android.os.Parcelable

import com.telnovan.android.data.model.mr.WomanBrandSizes

data class YourBrandSizesItem (var womenBrandSize: WomanBrandSizes?,
                               var type: Int): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (womenBrandSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested fields follow the marker directly, so WomanBrandSizes.CREATOR must read
            // back exactly what its writer writes here.
            womenBrandSize!!.writeToParcel(dest, flags)
        }
        dest.writeInt(type)
    }

    class Creator : Parcelable.Creator<YourBrandSizesItem> {
        override fun createFromParcel(parcel: Parcel): YourBrandSizesItem {
            // Kotlin evaluates arguments left to right, so the marker and nested object are read
            // before the type, matching the write order.
            return YourBrandSizesItem(
                    if (parcel.readInt() == 0) null else WomanBrandSizes.CREATOR.createFromParcel(parcel),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<YourBrandSizesItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YourBrandSizesItem> = Creator()
    }
}
