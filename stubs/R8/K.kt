// Stand-in for kotlinx.coroutines' coroutineScope as R8 merged it (obfuscated name R8.K): c runs the block for the caller's continuation.
package R8

import kotlin.coroutines.Continuation

object K {
    @JvmStatic
    fun c(block: () -> Any?, continuation: Continuation<*>): Any? = block()
}
