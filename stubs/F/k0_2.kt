// Stand-in for the pointer block of F.e0_2 (missing fragment; named as the fragments in F name it): holds the drag observer; with no pointer events here, it ends at once.
package F

import kotlin.coroutines.Continuation

class k0_2(@JvmField val d: o0_2, continuation: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
