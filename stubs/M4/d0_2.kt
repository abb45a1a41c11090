// Stand-in for Compose foundation's gesture loop helper (Compose not served, obfuscated name): f runs the block in the pointer-input scope.
package M4

import kotlin.coroutines.Continuation

object d0_2 {
    @JvmStatic
    fun f(scope: p0.B_2, block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any? = block.invoke(scope, continuation)
}
