// Stand-in for a Compose coroutine body (obfuscated merge) that animates a scroll target to a value from a velocity; the completion the original takes is unused.
package scrolling

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AnimateScrollTask(
    private val target: ScrollTarget,
    private val velocity: Float,
    private val targetValue: Float,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.animateTo(targetValue, velocity)
}
