// Stand-in for Compose material's SwipeableV2State (Compose not served, obfuscated name): anchors (b, set through o), target (h), current value (g), animation target (n); g(value) snaps to a value and says whether it could.
package I

import P.s0_2

interface s_2 {
    val h: s0_2
    val o: s0_2
    val g: s0_2
    val n: s0_2

    fun b(): Map<*, *>

    fun g(value: Any?): Boolean
}
