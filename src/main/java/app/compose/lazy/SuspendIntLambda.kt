/*
 * Runs a single ScaleConfig.jumpTo on source.config with an Int amount as a coroutine. invoke
 * creates a copy bound to the supplied continuation and starts it, and invokeSuspend moves through
 * states selected by label.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.compose.lazy

import A.ScaleConfig
import A.ScaleSpec
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendIntLambda(val source: ScaleSpec, val amount: Int, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The label changes to 1 before jumpTo is called, so resuming after a suspension skips the
     * call and only checks the result.
     */
    var label = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendIntLambda(source, amount, completion as Continuation<Any?>)
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendIntLambda).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                if (ScaleConfig.jumpTo(source.config, amount, this) == suspended) {
                    return suspended
                }
            }
            // A failure delivered on resume is thrown here; success returns Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
