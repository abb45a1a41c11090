/*
 * Callback whose mode a decides how list d is used. Most modes take a scope and place every item
 * at offset zero with s0.U_2 function f, c or g. Mode 1 places each pair at the offset held in its
 * second element. Mode 5 passes its argument to each function in d.
 */
package F

import kotlin.jvm.internal.Lambda

// Field a picks the placement variant applied to the items in d.
class f_2(@JvmField val a: Int, @JvmField val d: ArrayList<*>?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (a) {
            0 -> {
                val scope = o as s0.U_2
                // !! throws when d is null, while an empty list places nothing.
                val placeables = d!!
                for (i in 0 until placeables.size) {
                    s0.U_2.f(scope, placeables[i] as s0.V_2, 0, 0)
                }
            }
            1 -> {
                val scope = o as s0.U_2
                val pairs: List<*>? = d
                // Unlike the other modes, this one skips a null list.
                if (pairs != null) {
                    for (i in 0 until pairs.size) {
                        val pair = pairs[i] as Pair<*, *>
                        s0.U_2.e(scope, pair.first as s0.V_2, (pair.second as O0.g_2).a)
                    }
                }
            }
            2 -> {
                val scope = o as s0.U_2
                val placeables = d!!
                for (i in 0 until placeables.size) {
                    s0.U_2.c(scope, placeables[i] as s0.V_2, 0, 0)
                }
            }
            3 -> {
                val scope = o as s0.U_2
                val placeables = d!!
                for (i in 0 until placeables.size) {
                    s0.U_2.f(scope, placeables[i] as s0.V_2, 0, 0)
                }
            }
            4 -> {
                val scope = o as s0.U_2
                val placeables = d!!
                // 0..lastIndex covers the same indices as 0 until size, including an empty list
                // where lastIndex is -1.
                for (i in 0..placeables.lastIndex) {
                    s0.U_2.f(scope, placeables[i] as s0.V_2, 0, 0)
                }
            }
            5 -> {
                // Listeners run in list order with the raw argument, and an exception in one stops
                // the rest.
                val listeners: List<*> = d!!
                for (i in 0 until listeners.size) {
                    @Suppress("UNCHECKED_CAST")
                    (listeners[i] as Function1<Any?, Any?>).invoke(o)
                }
            }
            6 -> {
                val scope = o as s0.U_2
                val placeables = d!!
                for (i in 0 until placeables.size) {
                    s0.U_2.g(scope, placeables[i] as s0.V_2, 0, 0)
                }
            }
            else -> {
                val scope = o as s0.U_2
                val placeables = d!!
                for (i in 0 until placeables.size) {
                    s0.U_2.c(scope, placeables[i] as s0.V_2, 0, 0)
                }
            }
        }
        // Every mode returns Unit.
        return Unit
    }
}
