/*
 * Suspending block that runs M4.d0_2.f on d with a k0_2 built from observer e. It returns the
 * suspended marker when that call suspends and Unit otherwise.
 */
package F

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Suspending block: invoked with the coroutine scope and the continuation.
class e0_2(
    @JvmField val d: p0.B_2,
    @JvmField val e: o0_2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The scope argument is not used.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val result = M4.d0_2.f(d, k0_2(e, null), continuation as Continuation<Any?>)
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }
}
