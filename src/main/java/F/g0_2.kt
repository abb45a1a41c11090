/*
 * Suspending block that launches the e0_2 and f0_2 blocks as two sibling coroutines in the given
 * scope, both sharing d and observer e. It returns the second job.
 */
package F

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches the e0_2 and f0_2 blocks in the given scope.
class g0_2(
    @JvmField val d: p0.B_2,
    @JvmField val e: o0_2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        coroutineScope.launch(block = e0_2(d, e, null) as suspend CoroutineScope.() -> Unit)
        // The first launch does not wait, so both blocks run at the same time.
        return coroutineScope.launch(block = f0_2(d, e, null) as suspend CoroutineScope.() -> Unit)
    }
}
