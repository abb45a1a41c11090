/*
 * Suspending block that builds an x.v_2 detector from four callbacks over observer e and runs
 * M4.d0_2.f on d with it. It returns the suspended marker or Unit.
 */
package F

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Suspending block: invoked with the coroutine scope and the continuation.
class f0_2(
    @JvmField val d: p0.B_2,
    @JvmField val e: o0_2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val observer = e
        val onStart = h0_2(observer, 1)
        val onCancel = i0_2(observer, 2)
        val onEnd = i0_2(observer, 3)
        val onDrag = j0_2(observer, 1)
        // The order here differs from the declarations above: onEnd is passed second and onCancel
        // third.
        val detector = x.v_2(onStart, onEnd, onCancel, onDrag, null)
        @Suppress("UNCHECKED_CAST")
        val result = M4.d0_2.f(d, detector, continuation as Continuation<Any?>)
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }
}
