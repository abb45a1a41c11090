// Stand-in for kotlinx.coroutines' launch with its default arguments (obfuscated merge): the block launched in the scope.
package launching

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object TaskLauncher {
    // mask marks the arguments left at their defaults; a null context is the empty one.
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}
