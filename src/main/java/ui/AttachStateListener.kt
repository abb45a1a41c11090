/*
 * Routes a view's attach and detach callbacks to one of several targets, with the integer kind
 * choosing both how target is cast and which branch runs. Only kinds 1 and 4 do any work on
 * attach. On detach, kind 1 pauses what attach resumed and kind 4 undoes the accessibility and
 * content-capture setup done on attach. The other kinds tear down a popup's layout listener, a
 * text helper, a composition or a coroutine job. Several detach branches unregister this listener
 * from the view, so their cleanup runs once per registration.
 */
package ui

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import android.widget.TextView
import com.telnovan.android.R

import capture.ContentCaptureImportance
import capture.ContentCaptureSessions

import capturesession.CaptureSessionWrapper

import com.bumptech.glide.request.target.h_2

import core.ParentStep

import kotlinx.coroutines.Job

import menus.NestedMenuPopup
import menus.SingleMenuPopup

import platform.AccessibilityBridge
import platform.ComposeHost

import sequences.SequenceFactory

/**
 * target must be of the type its kind expects, or the branch's cast throws ClassCastException; any
 * kind outside 0 to 5 treats target as a Job on detach.
 */
class AttachStateListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> {}

            1 -> (target as h_2).resumeMyRequest()

            4 -> {
                val bridge = target as AccessibilityBridge
                // Both listeners are removed again in the kind 4 detach branch, so each attach is
                // paired with one removal.
                bridge.accessibilityManager.addAccessibilityStateChangeListener(bridge.accessibilityStateListener)
                bridge.accessibilityManager.addTouchExplorationStateChangeListener(bridge.touchExplorationListener)
                val sdk = Build.VERSION.SDK_INT
                // Setting capture importance needs API 30 and a ContentCaptureSession needs API
                // 29, so older devices skip these steps and the session stays null.
                if (sdk >= 30) {
                    ContentCaptureImportance.setImportance(view, 1)
                }
                var captureSession: CaptureSessionWrapper? = null
                if (sdk >= 29) {
                    val session: ContentCaptureSession? = ContentCaptureSessions.sessionOf(view)
                    if (session != null) {
                        captureSession = CaptureSessionWrapper(session, view)
                    }
                }
                // Assigned even when null, so a session from an earlier attach is replaced rather
                // than kept.
                bridge.contentCaptureSession = captureSession
            }
            2 -> {}
            3 -> {}

            5 -> {}
            else -> {}
        }
    }

    private fun onAttachedNoOp(view: View) {
    }

    private fun onDetachedNoOp(view: View) {
    }

    private fun onStateChangedNoOp(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            1 -> (target as h_2).pauseMyRequest()

            0 -> {
                ViewTextHelper.onDetached(target as TextView)
                // Removing itself makes this cleanup one-shot for the current registration.
                view.removeOnAttachStateChangeListener(this)
                view.setTag(R.id.tag_preload_check, null)
            }

            2 -> {
                val popup = target as NestedMenuPopup
                val observer = popup.treeObserver
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws on listener removal, so
                    // the view's current observer is fetched before removing the layout listener.
                    if (!observer.isAlive) {
                        popup.treeObserver = view.viewTreeObserver
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            3 -> {
                val popup = target as SingleMenuPopup
                val observer = popup.treeObserver
                if (observer != null) {
                    // Same dead-observer swap as kind 2, applied to the single-menu popup.
                    if (!observer.isAlive) {
                        popup.treeObserver = view.viewTreeObserver
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            4 -> {
                val bridge = target as AccessibilityBridge
                // The pending update is removed before the listeners, so no queued update runs
                // once the bridge is detached.
                bridge.callbackHandler.removeCallbacks(bridge.pendingUpdate)
                val manager = bridge.accessibilityManager
                manager.removeAccessibilityStateChangeListener(bridge.accessibilityStateListener)
                manager.removeTouchExplorationStateChangeListener(bridge.touchExplorationListener)
                bridge.contentCaptureSession = null
            }
            5 -> {
                val host = target as ComposeHost
                var hasView = false
                // Walks the sequence built from host.parent with ParentStep, looking for a View
                // whose tag_addOnLayoutChange_listener tag is true. Finding one keeps the
                // composition alive; otherwise it is disposed here.
                for (p in SequenceFactory.generate(host.parent, ParentStep.instance)) {
                    if (p !is View) continue
                    if ((p.getTag(R.id.tag_addOnLayoutChange_listener) as? Boolean) == true) {
                        hasView = true
                        break
                    }
                }
                if (!hasView) {
                    host.disposeComposition()
                }
            }
            else -> {
                // Unregisters first, then cancels the job with no cause.
                view.removeOnAttachStateChangeListener(this)
                (target as Job).cancel(null)
            }
        }
    }
}
