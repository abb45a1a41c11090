// Stand-in for Compose foundation's scroll animation state (Compose not served, obfuscated name): last frame time (a), value (d), velocity (b); f is the spec and e the target.
package x

import v.n_2

class b1_2 {
    @JvmField
    var a: Long = Long.MIN_VALUE

    @JvmField
    var d: Float = 0f

    @JvmField
    var b: n_2 = n_2(0f)

    companion object {
        @JvmField
        val f = m4.d_2()

        @JvmField
        val e = n_2(0f)
    }
}
