// Stand-in for kotlinx.coroutines' launch$default as R8 merged it (obfuscated name): launches the suspend block in the scope on the real kotlinx.coroutines.
package R8

import coroutines.CoroutineLaunchUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object Launcher {
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job = CoroutineLaunchUtils.launch(scope, context, block, mask)
}
