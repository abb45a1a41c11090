// Stand-in for androidx.fragment's FragmentManager.LaunchedFragmentInfo (obfuscated, package-private there): the fragment's who (a) and request code (d).
package androidx.fragment.app

import android.os.Parcelable
import app.parcel.ParcelableFactory

class X_2 {
    @JvmField var a: String? = null
    @JvmField var d = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelableFactory(17) as Parcelable.Creator<X_2>
    }
}
