// Stand-in for the restart block of Compose foundation's selection handle (Compose not served, obfuscated name): runs F.e_2.a again with the same arguments.
package I

class V1_2(@JvmField val a: Long, @JvmField val b: a0.m_2, @JvmField val c: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        F.e_2.a(a, b, composer as P.l, c or 1)
        return Unit
    }
}
