// Stand-in for androidx.media's MediaDescriptionCompat.Api23Impl (obfuscated): the platform description's media URI.
package android.support.v4.media

import android.media.MediaDescription
import android.net.Uri

object b_2 {
    @JvmStatic
    fun a(description: MediaDescription): Uri? = description.mediaUri
}
