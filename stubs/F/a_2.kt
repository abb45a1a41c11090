// Stand-in for the content (mode 0) and restart (mode 1) block of F.e_2's handles (missing fragment; named as the fragments in F name it): runs F.e_2.b with the modifier.
package F

class a_2(@JvmField val b: a0.m_2, @JvmField val c: Int, @JvmField val a: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        e_2.b(b, composer as P.l, if (a == 0) c else c or 1)
        return Unit
    }
}
