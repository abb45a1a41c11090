// Stand-in for Compose runtime's ComposerImpl (Compose not served, obfuscated name): start groups (e0, f0), read a composition local (l), change checks (f, e), remembered slot (H, r0), end (t), skipping (F, Y) and the restart scope (x).
package P

interface x_2 : l {
    fun e0(key: Int)

    fun f0(key: Int)

    fun l(local: Any?): Any?

    fun f(value: Any?): Boolean

    fun e(value: Long): Boolean

    fun H(): Any?

    fun r0(value: Any?)

    fun t(changed: Boolean)

    fun F(): Boolean

    fun Y()

    fun x(): D0_2?
}
