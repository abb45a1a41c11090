// Stand-in for androidx.fragment's back-stack state (obfuscated, package-private in the served fragment library): read from a parcel; none of its fields are used.
package androidx.fragment.app

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableFactory

class b_2(parcel: Parcel) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelableFactory(15) as Parcelable.Creator<b_2>
    }
}
