/*
 * Runs one of two deferred jobs chosen by mode. Mode 0 drives a SwipeDismissBehavior's settle
 * animation for a view frame by frame and then calls the behavior's dismiss listener; mode 1
 * forwards one lifecycle event to a LifecycleRegistry. The public constructors fix the mode, so
 * target and source hold the types that run casts them to.
 */
package app.view.dispatch

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.google.android.material.behavior.SwipeDismissBehavior

class DeferredViewTask private constructor(
    @JvmField val mode: Int,
    @JvmField val target: Any,
    @JvmField val source: Any,
    @JvmField var dispatched: Boolean,
) : Runnable {
    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) : this(1, registry, event, false)
    constructor(source: SwipeDismissBehavior<*>, target: View, dispatched: Boolean) : this(0, target, source, dispatched)

    override fun run() {
        when (mode) {
            // Keeps settling the swiped view on each animation frame, then reports the dismissal.
            0 -> {
                val behavior = source as SwipeDismissBehavior<*>
                // The private viewDragHelper field is read by reflection on each frame, and a null
                // helper counts as finished settling.
                val dragHelper = SwipeDismissBehavior::class.java.getDeclaredField("viewDragHelper").apply { isAccessible = true }.get(behavior) as androidx.customview.widget.ViewDragHelper?
                val view = target as View
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    view.postOnAnimation(this)
                } else {
                    // With dispatched false, the view still settles but the listener is not told.
                    if (!dispatched) {
                        return
                    }
                    val listener = behavior.listener
                    if (listener != null) {
                        listener.onDismiss(view)
                    }
                }
            }
            // Hands the lifecycle event to the registry only once.
            else -> {
                // The flag makes later runs of the same task no-ops.
                if (!dispatched) {
                    (target as LifecycleRegistry).handleLifecycleEvent(source as Lifecycle.Event)
                    dispatched = true
                }
            }
        }
    }
}
