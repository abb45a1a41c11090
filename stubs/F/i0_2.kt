// Stand-in for the drag end (mode 3) and cancel (mode 2) callbacks of F.f0_2 (missing fragment; named as the fragments in F name it): o0_2 has no member for them, so they only hold the observer.
package F

class i0_2(@JvmField val d: o0_2, @JvmField val a: Int) : Function0<Any?> {
    override fun invoke(): Any? = Unit
}
