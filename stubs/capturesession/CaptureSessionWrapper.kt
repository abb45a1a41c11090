// Stand-in for AndroidX core's ContentCaptureSessionCompat (obfuscated name; the served core 1.6 lacks it): the session with the view it is for.
package capturesession

import android.view.View
import android.view.contentcapture.ContentCaptureSession

class CaptureSessionWrapper(@JvmField val session: ContentCaptureSession, @JvmField val view: View)
