// Stand-in for AndroidX core's ViewCompat.getContentCaptureSession (obfuscated name; the served core 1.6 lacks it): the view's own session.
package capture

import android.view.View
import android.view.contentcapture.ContentCaptureSession

object ContentCaptureSessions {
    @JvmStatic
    fun sessionOf(view: View): ContentCaptureSession? = view.contentCaptureSession
}
