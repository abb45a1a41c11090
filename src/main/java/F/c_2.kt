/*
 * Callback with two modes chosen by a, and both use the Long d. Mode 0 builds a path from half of
 * the cache scope's first size dimension and a color filter from d, then registers a b_2 draw
 * callback with them. Mode 1 writes d as Cursor info into semantics under key H.k.c.
 */
package F

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import kotlin.jvm.internal.Lambda

class c_2(@JvmField val d: Long, @JvmField val a: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> {
                val cacheScope = o as c0.c_2
                // Example: a first dimension of 40 gives a radius of 20.
                val radius = e0.f_2.d(cacheScope.a.k()) / 2.0f
                val path: f0.d_2 = y4.b_2.s(cacheScope, radius)
                val color = d
                // API 29 and above use f0.j_2. Older versions build a PorterDuffColorFilter from
                // the converted color and mode 5.
                val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                    f0.j_2.a.a(color, 5)
                } else {
                    PorterDuffColorFilter(f0.H_2.w(color), f0.H_2.y(5))
                }
                val colorFilter = f0.q_2(filter)
                cacheScope.a(b_2(radius, path, colorFilter))
            }
            else -> {
                val semantics = o as A0.y_2
                val key: A0.x_2 = H.k.c
                val info = H.j_2(P_2.Cursor, d)
                (semantics as A0.j_2).m(key, info)
                Unit
            }
        }
    }
}
