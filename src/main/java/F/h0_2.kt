/*
 * Callback that reads the packed field a from an e0.c_2 value and passes it to d.a. Both modes do
 * the same thing.
 */
package F

import kotlin.jvm.internal.Lambda

class h0_2(@JvmField val d: o0_2, @JvmField val a: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Any input that is not an e0.c_2 throws ClassCastException at the cast.
     */
    override fun invoke(o: Any?): Any? {
        when (a) {
            0 -> {
                val offset = (o as e0.c_2).a
                d.a(offset)
            }
            else -> {
                val offset = (o as e0.c_2).a
                d.a(offset)
            }
        }
        return Unit
    }
}
