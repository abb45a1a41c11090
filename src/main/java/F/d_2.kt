/*
 * Three-argument function that reads a color from the composer and returns the modifier extended
 * by a draw callback for that color. It reuses the c_2 callback cached for that color or creates a
 * new one. A single shared instance is kept in a.
 */
package F

import kotlin.jvm.internal.Lambda

class d_2(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val modifier = o as a0.m_2
        val composer = (o1 as P.l) as P.x_2
        composer.e0(-2126899193)
        val color = (composer.l(H.E_2.a) as H.D_2).a
        val colorKey = f0.p(color)
        composer.e0(1157296644)
        val changed = composer.f(colorKey)
        var cached = composer.H()
        // A new c_2 is built only when the color key changed or the slot holds the marker P.k.a.
        // Otherwise the stored instance is reused.
        if (changed || cached === P.k.a) {
            cached = c_2(color, 0)
            composer.r0(cached)
        }
        // Each e0 call is closed by one t(false) call, inner group first.
        composer.t(false)
        @Suppress("UNCHECKED_CAST")
        val result = modifier.n(androidx.compose.ui.draw.a_2.b(cached as Function1<Any?, Any?>))
        composer.t(false)
        return result
    }

    companion object {
        @JvmField
        val a = d_2(3)
    }
}
