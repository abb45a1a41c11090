// Stand-in for Material's datepicker Month (obfuscated): a year and month; f creates one.
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableFactory

class n_2(@JvmField val year: Int, @JvmField val month: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(year)
        parcel.writeInt(month)
    }

    companion object {
        @JvmStatic
        fun f(year: Int, month: Int) = n_2(year, month)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelableFactory(23) as Parcelable.Creator<n_2>
    }
}
