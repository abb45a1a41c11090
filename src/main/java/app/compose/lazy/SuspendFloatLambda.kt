/*
 * Runs a single animateBy on source.config by a Float amount as a coroutine. invoke builds a fresh
 * copy bound to the given continuation and starts it, and invokeSuspend then works as a two-state
 * machine keyed by label.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.compose.lazy

import A.ScaleSpec
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import x.ScrollExtensions

class SuspendFloatLambda(val source: ScaleSpec, val amount: Float, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started and 1 means waiting on animateBy; label is set to 1 before that call, so
     * a later resume lands in the second branch.
     */
    var label = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendFloatLambda(source, amount, completion as Continuation<Any?>)
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendFloatLambda).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                if (ScrollExtensions.animateBy(source.config, amount, this) == suspended) {
                    return suspended
                }
            }
            // On resume, a failed result is rethrown; otherwise the body ends with Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
