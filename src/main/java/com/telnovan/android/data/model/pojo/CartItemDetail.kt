/*
 * CartItemDetail holds a titled value with a customized flag. It implements Parcelable by hand so
 * it can travel in an Android Parcel.
 */
package com.telnovan.android.data.model.pojo

import android.os.Parcel
import android.os.Parcelable

data class CartItemDetail(
        val title: String,
        val value: String,
        val customized: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order of title, value, then the flag as 1 or 0 must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeInt(if (customized) 1 else 0)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CartItemDetail> = object : Parcelable.Creator<CartItemDetail> {

            override fun createFromParcel(parcel: Parcel): CartItemDetail {
                // The !! makes a null string in the parcel throw instead of yielding a detail with
                // null text.
                val title = parcel.readString()!!
                val value = parcel.readString()!!
                val customized = parcel.readInt() != 0
                return CartItemDetail(title, value, customized)
            }

            override fun newArray(size: Int): Array<CartItemDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
