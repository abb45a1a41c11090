// Stand-in for androidx.media's MediaDescriptionCompat (its constructor is not public there): the description fields; u keeps the platform description; CREATOR is ParcelableFactory kind 10.
package android.support.v4.media

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.parcel.ParcelableFactory

class MediaDescriptionCompat(
    @JvmField val mediaId: String?,
    @JvmField val title: CharSequence?,
    @JvmField val subtitle: CharSequence?,
    @JvmField val description: CharSequence?,
    @JvmField val iconBitmap: Bitmap?,
    @JvmField val iconUri: Uri?,
    @JvmField val extras: Bundle?,
    @JvmField val mediaUri: Uri?,
) {
    @JvmField var u: Any? = null

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelableFactory(10) as Parcelable.Creator<MediaDescriptionCompat?>
    }
}
