// Stand-in for androidx.media's MediaMetadataCompat (its Parcel constructor is not public there): the metadata bundle.
package android.support.v4.media

import android.os.Bundle
import android.os.Parcel

class MediaMetadataCompat(parcel: Parcel) {
    @JvmField val bundle: Bundle? = parcel.readBundle(MediaMetadataCompat::class.java.classLoader)
}
