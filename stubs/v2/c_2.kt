// Stand-in for Compose graphics' DrawContext (Compose not served, obfuscated name): size (e, k), canvas (c) and transform (d).
package v2

interface c_2 {
    val d: Any?

    fun e(): Long

    fun k(size: Long)

    fun c(): f0.n_2
}
