// Stand-in for kotlinx.coroutines' launch$default and CancellationException(message, cause) as R8 merged them: both on the real kotlinx.coroutines.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLaunchUtils {
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope?, context: CoroutineContext?, block: Any, mask: Int): Job =
        scope!!.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    fun cancellation(message: String?, cause: Throwable?) = CancellationException(message, cause)
}
