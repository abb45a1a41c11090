// Stand-in for Compose material's bottom-sheet snap-to block (Compose not served, obfuscated name): moves the sheet to the target.
package I

import kotlin.coroutines.Continuation

class V0_2(@JvmField val a: k1_2, @JvmField val b: l1_2, continuation: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        a.b.g(b)
        return Unit
    }
}
