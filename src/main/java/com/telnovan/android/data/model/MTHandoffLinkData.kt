/*
 * Carries a user's name, email, gender and partner id, plus an optional external id and
 * destination URL, between Android components as a Parcelable. writeToParcel writes seven strings
 * in a fixed order, and Creator reads them back in that same order.
 */
package com.telnovan.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.telnovan.android.data.model.parse.User

data class MTHandoffLinkData (
        var firstName: String,
        var lastName: String,
        var email: String,
        var gender: User.Gender,
        var partnerId: String,
        var externalId: String? = null,
        var destinationUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        // Gender is stored by its enum name, so on reading, valueOf throws if that name is not a
        // constant of User.Gender.
        dest.writeString(gender.name)
        dest.writeString(partnerId)
        dest.writeString(externalId)
        dest.writeString(destinationUrl)
    }

    class Creator : Parcelable.Creator<MTHandoffLinkData> {
        override fun createFromParcel(parcel: Parcel): MTHandoffLinkData {
            // Reads must follow the write order; the first five use !! because those fields are
            // non-null, while the last two may come back null.
            return MTHandoffLinkData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, User.Gender.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MTHandoffLinkData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MTHandoffLinkData> = Creator()
    }
}
