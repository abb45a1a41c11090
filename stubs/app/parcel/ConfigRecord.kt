// Stand-in for a Play services safe-parcelable settings record (obfuscated; the library is not named): ParcelableFactory kind 1 reads it, fields 1 to 6.
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class ConfigRecord(
    @JvmField val number: Int,
    @JvmField val firstFlag: Boolean,
    @JvmField val firstText: String?,
    @JvmField val secondText: String?,
    @JvmField val bytes: ByteArray?,
    @JvmField val secondFlag: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeInt(parcel, 1, number)
        SafeParcelWriter.writeBoolean(parcel, 2, firstFlag)
        firstText?.let { SafeParcelWriter.writeString(parcel, 3, it, false) }
        secondText?.let { SafeParcelWriter.writeString(parcel, 4, it, false) }
        bytes?.let { SafeParcelWriter.writeByteArray(parcel, 5, it, false) }
        SafeParcelWriter.writeBoolean(parcel, 6, secondFlag)
        SafeParcelWriter.finishObjectHeader(parcel, header)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelableFactory(1) as Parcelable.Creator<ConfigRecord>
    }
}
