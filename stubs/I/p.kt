// Stand-in for a Compose material anchored-drag lambda (Compose not served, obfuscated name I.p): runs the drag block for the state at the priority.
package I

import w.i0_2

class p(private val first: Any?, @JvmField val state: s_2, priority: i0_2, private val block: () -> Any?, private val last: Any?) : () -> Any? {
    override fun invoke(): Any? = block()
}
