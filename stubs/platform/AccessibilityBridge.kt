// Stand-in for Compose UI's accessibility delegate (obfuscated name): its manager, listeners, pending update and content-capture session.
package platform

import android.os.Handler
import android.view.accessibility.AccessibilityManager
import capturesession.CaptureSessionWrapper

class AccessibilityBridge(
    @JvmField val accessibilityManager: AccessibilityManager,
    @JvmField val accessibilityStateListener: AccessibilityManager.AccessibilityStateChangeListener,
    @JvmField val touchExplorationListener: AccessibilityManager.TouchExplorationStateChangeListener,
    @JvmField val callbackHandler: Handler,
    @JvmField val pendingUpdate: Runnable,
) {
    @JvmField
    var contentCaptureSession: CaptureSessionWrapper? = null
}
