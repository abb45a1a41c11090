// Stand-in for kotlinx.coroutines' launch with its default arguments (obfuscated merge): the block launched in the scope.
package launching

import coroutines.CoroutineLaunchUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object TaskLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job = CoroutineLaunchUtils.launch(scope, context, block, mask)
}
