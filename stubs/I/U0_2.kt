// Stand-in for Compose material's bottom-sheet animate-to block (Compose not served, obfuscated name): with no frames here, it moves the sheet straight to the target.
package I

import kotlin.coroutines.Continuation

class U0_2(@JvmField val a: k1_2, @JvmField val b: l1_2, continuation: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        a.b.g(b)
        return Unit
    }
}
