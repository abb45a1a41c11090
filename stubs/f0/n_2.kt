// Stand-in for Compose graphics' Canvas (Compose not served, obfuscated name): save (f), restore (r), translate (p) and the transform q.
package f0

interface n_2 {
    fun f()

    fun r()

    fun p(dx: Float, dy: Float)

    fun q()
}
