package F

import kotlin.coroutines.Continuation

// Launches the e0_2 and f0_2 blocks in the given scope.
class g0_2(
    @JvmField val d: p0.B_2,
    @JvmField val e: o0_2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as R8.J_2
        // Both blocks run concurrently in the same scope. Only the second launch is returned.
        R8.N_2.l(coroutineScope, null, e0_2(d, e, null), 1)
        return R8.N_2.l(coroutineScope, null, f0_2(d, e, null), 1)
    }
}
