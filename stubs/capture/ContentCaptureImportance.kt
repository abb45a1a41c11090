// Stand-in for AndroidX core's ViewCompat.setImportantForContentCapture (obfuscated name; the served core 1.6 lacks it): the view's own setter.
package capture

import android.view.View

object ContentCaptureImportance {
    @JvmStatic
    fun setImportance(view: View, mode: Int) {
        view.importantForContentCapture = mode
    }
}
