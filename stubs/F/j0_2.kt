// Stand-in for the drag callback of F.f0_2 (missing fragment; named as the fragments in F name it): passes the packed drag amount to the observer.
package F

class j0_2(@JvmField val d: o0_2, @JvmField val a: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(change: Any?, dragAmount: Any?): Any? {
        d.a((dragAmount as e0.c_2).a)
        return Unit
    }
}
