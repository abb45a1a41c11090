// Stand-in for the CREATOR of androidx.media's MediaDescriptionCompat: ParcelableFactory kind 10.
package android.support.v4.media

import app.parcel.ParcelableFactory

object ParcelableCreators {
    @JvmField
    val description = ParcelableFactory(10)
}
