// Stand-in for Compose foundation's empty placement block (Compose not served; named as the fragments in F name it): m places nothing.
package F

object i_2 {
    @JvmField
    val m: Function1<Any?, Any?> = { Unit }
}
