/*
 * Measure policy with two modes. Mode 0 measures every child with the incoming constraints, takes
 * the layout size from h and g of those constraints and places children through f_2 mode 0. Mode 1
 * uses the same size, measures nothing and places with i_2.m.
 */
package F

class g_2(@JvmField val a: Int) : s0.G_2 {

    override fun measure_3p2s80s(scope: s0.J_2, measurables: List<Any?>, constraints: Long): s0.H_2 {
        return when (a) {
            0 -> {
                val placeables = ArrayList<Any?>(measurables.size)
                for (i in 0 until measurables.size) {
                    placeables.add((measurables[i] as s0.F_2).t(constraints))
                }
                s0.J_2.k0(scope, O0.a_2.h(constraints), O0.a_2.g(constraints), f_2(0, placeables))
            }
            else -> s0.J_2.k0(scope, O0.a_2.h(constraints), O0.a_2.g(constraints), i_2.m)
        }
    }

    companion object {
        @JvmField
        val b = g_2(0)

        @JvmField
        val c = g_2(1)
    }
}
