// Stand-in for an androidx.fragment saved state (obfuscated, package-private in the served fragment library): read from a parcel; none of its fields are used.
package androidx.fragment.app

import android.os.Parcel

class f0_2(parcel: Parcel)
