// Stand-in for a Play services safe-parcelable record (obfuscated; the library is not named): what ParcelableFactory kind 0 reads, fields 1 to 7.
package app.parcel

import android.os.Bundle

class BundleRecord(
    @JvmField val first: String?,
    @JvmField val second: String?,
    @JvmField val third: String?,
    @JvmField val fourth: String?,
    @JvmField val config: ConfigRecord?,
    @JvmField val fifth: String?,
    @JvmField val extras: Bundle?,
)
