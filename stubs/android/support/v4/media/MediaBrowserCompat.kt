// Stand-in for androidx.media's MediaBrowserCompat (its MediaItem Parcel constructor is not public there): MediaItem reads its flags and description.
package android.support.v4.media

import android.os.Parcel

class MediaBrowserCompat {
    class MediaItem(parcel: Parcel) {
        @JvmField val flags = parcel.readInt()
        @JvmField val description: MediaDescriptionCompat? = MediaDescriptionCompat.CREATOR.createFromParcel(parcel)
    }
}
