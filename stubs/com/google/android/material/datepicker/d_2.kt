// Stand-in for Material's datepicker DateValidatorPointForward (obfuscated): the first valid date in milliseconds.
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableFactory

class d_2(@JvmField val point: Long) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(point)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelableFactory(22) as Parcelable.Creator<d_2>
    }
}
