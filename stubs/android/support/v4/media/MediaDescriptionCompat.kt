// Stand-in for androidx.media's MediaDescriptionCompat (its constructor is not public there): the description fields; u keeps the platform description.
package android.support.v4.media

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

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
}
